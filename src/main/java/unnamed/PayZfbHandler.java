/*
 * Turns payment messages into toasts on the handler's thread. what 1 carries a raw pay result
 * string, which PayResult parses and judges by its status code. what 2 carries the account-check
 * result, shown as-is, and other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;
import com.qh.ydb.pay.PayZFBActivity;

public class PayZfbHandler extends Handler {
	final PayZFBActivity activity;

	public PayZfbHandler(PayZFBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1: {
				// msg.obj must be a String here, or the cast throws ClassCastException.
				PayResult payResult = new PayResult((String) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// resultStatus 为“9000”代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
				} else {
					// “8000” 代表支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
								.show();
					} else {
						// 其他值判断为支付失败
						Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			case 2: {
				// Concatenation prints a Boolean obj as "true" or "false".
				Toast.makeText(activity, "检查结果为：" + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
		}
	}
}
