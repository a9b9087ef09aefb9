/*
 * Main-thread runnable run after a verification SMS is sent. It logs the phone number, shows a
 * toast and starts the activity's countdown timer.
 */
package unnamed;

import android.plus.Log4Trace;
import android.plus.SM;

/**
 * 发送短信
 */
class ForgetCodeSentRunnable implements Runnable {

    final ForgetSmsEventHandler owner;

    ForgetCodeSentRunnable(ForgetSmsEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Log4Trace.show("发送验证码至手机号：" + owner.activity.phone);
        SM.toast(owner.activity.context, "短信已发出，请注意查收");
        // The countdown is started only after the SDK confirms sending.
        owner.activity.timeCount.start();
    }
}
