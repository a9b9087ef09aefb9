/*
 * Runs on the main thread after a code is sent. It logs the phone number, passes the "SMS sent"
 * text to SM.toast and starts activity.timeCount.
 */
package unnamed;

import android.plus.Log4Trace;
import android.plus.SM;

class SmsSentToastRunnable implements Runnable {
	final RegisterSmsEventHandler eventHandler;

	SmsSentToastRunnable(RegisterSmsEventHandler registerSmsEventHandler) {
		eventHandler = registerSmsEventHandler;
	}

	@Override
	public void run() {
		Log4Trace.show("发送验证码至手机号：" + eventHandler.activity.phone);
		SM.toast(eventHandler.activity.context, "短信已发出，请注意查收");
		eventHandler.activity.timeCount.start();
	}
}
