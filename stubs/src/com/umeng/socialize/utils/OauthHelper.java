// Stand-in for the share SDK's auth store: the user id each authorised platform gave, kept in memory.
package com.umeng.socialize.utils;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class OauthHelper {
	private static final Map<SHARE_MEDIA, String> usids = new HashMap<SHARE_MEDIA, String>();

	public static void setUsid(Context context, SHARE_MEDIA media, String usid) {
		usids.put(media, usid);
	}

	public static boolean isAuthenticated(Context context, SHARE_MEDIA media) {
		return usids.containsKey(media);
	}

	public static void remove(Context context, SHARE_MEDIA media) {
		usids.remove(media);
	}

	// 不保存过期时间
	public static void removeTokenExpiresIn(Context context, SHARE_MEDIA media) {
	}
}
