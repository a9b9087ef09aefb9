/*
 * Receives the message the payment runnable posts and turns the raw result string into a
 * PayResult. Its status picks a success, pending or failure toast. Only success calls setState on
 * the activity and closes the page. what = 2 toasts its object as a check result, and other codes
 * are ignored. The no-arg Handler constructor binds it to the looper of the thread that creates
 * it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.pay.demo.PayResult;
import com.qh.ydb.normal.activity.OrderPayActivity;

public class OrderPayHandler extends Handler {

    final OrderPayActivity orderPayActivity;

    public OrderPayHandler(OrderPayActivity orderPayActivity) {
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {


                PayResult payResult = new PayResult((String) msg.obj);

                // The return value of getResult is discarded; only the status decides the branch.
                payResult.getResult();

                String resultStatus = payResult.getResultStatus();

                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    Toast.makeText(orderPayActivity.context, "支付成功", Toast.LENGTH_SHORT).show();

                    // 通知服务端订单已支付
                    orderPayActivity.setState();

                    // 关闭支付页面
                    orderPayActivity.finish();
                } else {
                    // “8000”代表支付结果确认中
                    if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(orderPayActivity.context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值为支付失败
                        Toast.makeText(orderPayActivity.context, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            }
            case 2: {
                Toast.makeText(orderPayActivity.context, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }
}
