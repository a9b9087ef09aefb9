/*
 * Runs a payment request for one order string through the Alipay PayTask. It does not show the
 * outcome itself: it posts the raw result string to the payment activity's handler.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.qh.ydb.normal.activity.OrderPayActivity;

public class AlipayTaskRunnable implements Runnable {

    final OrderPayActivity orderPayActivity;
    private final String orderInfo;

    public AlipayTaskRunnable(OrderPayActivity orderPayActivity, String orderInfo) {
        this.orderPayActivity = orderPayActivity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {

        // 构造PayTask 对象
        PayTask alipay = new PayTask(orderPayActivity);

        // 调用支付接口
        String result = alipay.pay(orderInfo);

        // what = 1 routes the message to the handler branch that parses the result and reports
        // success or failure. The result string travels as obj.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        OrderPayActivity.getHandler(orderPayActivity).sendMessage(msg);

    }
}
