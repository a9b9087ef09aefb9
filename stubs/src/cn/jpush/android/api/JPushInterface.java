// Stand-in for the push SDK's JPushInterface: keeps the stopped flag and the alias;
// setting an alias answers the callback with code 0 at once.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
	private static boolean stopped;
	private static String alias;

	public static void init(Context context) {
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	public static boolean isPushStopped(Context context) {
		return stopped;
	}

	public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder b) {
	}

	public static void setAliasAndTags(Context context, String a, Set<String> tags, TagAliasCallback callback) {
		alias = a;
		// Calls back at once on the caller's thread; the real SDK calls back later, after its
		// server answers.
		callback.gotResult(0, a, tags);
	}

	/** 最近设置的别名（测试读取） */
	public static String getAlias() {
		return alias;
	}
}
