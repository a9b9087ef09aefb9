/*
 * Submits the order string through PayTask.pay and hands the returned result string to the
 * activity's handler with what 1. PayZfbHandler parses that string with PayResult and toasts
 * success, pending or failure.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.qh.ydb.pay.PayZFBActivity;

public class AlipayPayRunnable implements Runnable {
    final PayZFBActivity activity;
    private final String orderInfo;

    public AlipayPayRunnable(PayZFBActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderInfo);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        PayZFBActivity.getHandler(activity).sendMessage(msg);
    }
}
