/*
 * Runs the PayTask account-existence check and posts the boolean result to the activity's handler
 * as a message with what 2, which PayZfbHandler shows in a toast.
 */
package unnamed;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.qh.ydb.pay.PayZFBActivity;

public class AlipayAccountCheckRunnable implements Runnable {
    final PayZFBActivity activity;

    public AlipayAccountCheckRunnable(PayZFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask payTask = new PayTask(activity);
        // 调用查询接口，获取查询结果
        boolean isExist = payTask.checkAccountIfExist();

        Message msg = new Message();
        msg.what = 2;
        msg.obj = isExist;
        PayZFBActivity.getHandler(activity).sendMessage(msg);
    }
}
