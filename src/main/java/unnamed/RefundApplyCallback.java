/*
 * Handles the reply to a refund application. Result "1" calls Utils.customToast with the success
 * text and finishes the refund screen. Any other result shows the failure text and keeps the
 * screen open. Parse failures are only logged, and request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.RefundMoneyActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

public class RefundApplyCallback implements JsonTask.JsonCallBack {
	final RefundMoneyActivity activity;

	public RefundApplyCallback(final RefundMoneyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				Utils.customToast(activity.context, "申请成功", 1);
				activity.finish();
			} else
				Utils.customToast(activity.context, "申请失败", 2);
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
