/*
 * Posted on the main looper when code submission fails; it passes the code-error text to SM.toast.
 */
package unnamed;

import android.plus.SM;

class SmsCodeErrorToastRunnable implements Runnable {
	final RegisterSmsEventHandler eventHandler;

	SmsCodeErrorToastRunnable(RegisterSmsEventHandler registerSmsEventHandler) {
		eventHandler = registerSmsEventHandler;
	}

	@Override
	public void run() {
		SM.toast(eventHandler.activity.context, "验证码错误");
	}
}
