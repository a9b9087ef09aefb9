// Stand-in for the share SDK's auth controller (obfuscated name kept as the app calls it):
// token checks answer 200 and a completed sign-in keeps the user id.
package com.umeng.socialize.controller.impl;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMToken;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.utils.OauthHelper;

public class a {
	public SocializeEntity a_4;

	public int a(Context context, UMToken token) {
		return 200;
	}

	public static void a(a controller, Context context, SHARE_MEDIA platform, Bundle value) {
		OauthHelper.setUsid(context, platform, value.getString("uid"));
	}

	/** 一次授权的状态：回调、结果、平台 */
	public static class a_2 {
		public UMAuthListener b;
		public Bundle e;
		public SHARE_MEDIA a_4;
	}
}
