// Stand-in for the SMS code SDK: "sends" a random 4-digit code (kept per phone, nothing is sent)
// and checks the submitted one; results go to the registered handlers on the caller's thread.
package cn.smssdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = 1;
	public static final int RESULT_ERROR = 0;
	private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
	private static final Map<String, String> codes = new HashMap<String, String>();
	private static final Random random = new Random();

	/**
	 * The app key and secret are ignored; the real SDK needs them to reach its service.
	 */
	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static synchronized void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static synchronized void unregisterAllEventHandler() {
		handlers.clear();
	}

	public static void getVerificationCode(String country, String phone) {
		synchronized (SMSSDK.class) {
			// The country argument is ignored, so codes are keyed by phone number alone.
			codes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
		}
		fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, phone);
	}

	public static void submitVerificationCode(String country, String phone, String code) {
		if (code != null && code.equals(getSentCode(phone))) {
			fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
		} else {
			fire(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误"));
		}
	}

	/** 发给该手机的验证码（测试读取） */
	public static synchronized String getSentCode(String phone) {
		return codes.get(phone);
	}

	private static void fire(int event, int result, Object data) {
		List<EventHandler> all;
		synchronized (SMSSDK.class) {
			all = new ArrayList<EventHandler>(handlers);
		}
		for (EventHandler handler : all) {
			handler.afterEvent(event, result, data);
		}
	}
}
