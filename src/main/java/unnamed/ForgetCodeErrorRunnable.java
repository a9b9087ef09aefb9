/*
 * Main-thread runnable that shows the wrong-verification-code toast for the forgot-password flow.
 */
package unnamed;

import android.plus.SM;

/**
 * 验证码错误
 */
class ForgetCodeErrorRunnable implements Runnable {

    final ForgetSmsEventHandler owner;

    ForgetCodeErrorRunnable(ForgetSmsEventHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SM.toast(owner.activity.context, "验证码错误");
    }
}
