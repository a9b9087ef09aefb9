/*
 * Listens for SMS SDK events during registration. When a verification code request completes,
 * SmsSentToastRunnable is posted to the main looper. When a code is submitted, a completed result
 * calls activity.loadData, and any other result posts SmsCodeErrorToastRunnable. Every event
 * number is printed first.
 */
package unnamed;

import android.os.Handler;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.ydb.normal.activity.RegisteredActivity;

public class RegisterSmsEventHandler extends EventHandler {
	final RegisteredActivity activity;

	public RegisterSmsEventHandler(final RegisteredActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void afterEvent(final int event, final int result, final Object data) {
		System.out.println(event + " : event");
		if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result == SMSSDK.RESULT_COMPLETE) {
			// The Handler is built on the main looper, so the runnable runs on the UI thread.
			new Handler(activity.getMainLooper()).post(new SmsSentToastRunnable(this));
		}

		if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
			if (result == SMSSDK.RESULT_COMPLETE) {
				// This call is made directly, not posted, so it runs on whichever thread called
				// afterEvent.
				activity.loadData();
			} else {
				new Handler(activity.getMainLooper()).post(new SmsCodeErrorToastRunnable(this));
			}
		}
	}
}
