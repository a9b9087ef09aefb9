// Stand-in for the share SDK's share controller (obfuscated names kept as the app calls them):
// posts go through the service, multi-posts answer 200 per platform.
package com.umeng.socialize.controller.impl;

import android.content.Context;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SNSPair;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.UMShareMsg;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.utils.OauthHelper;

public class b {
	public SocializeEntity a;
	public UMSocialService b;
	public SocializeConfig c = new SocializeConfig();
	private PopupWindow shareBoard;
	private boolean directPost;

	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		b.postShare(context, platform, listener);
	}

	public void postShare(Context context, String usid, SHARE_MEDIA platform, SnsPostListener listener) {
		OauthHelper.setUsid(context, platform, usid);
		b.postShare(context, platform, listener);
	}

	// 分享面板
	public static PopupWindow a(b controller) {
		if (controller.shareBoard == null) {
			controller.shareBoard = new PopupWindow();
		}
		return controller.shareBoard;
	}

	public static boolean a(b controller, Context context) {
		return true;
	}

	public static MultiStatus a(b controller, Context context, SNSPair[] pairs, UMShareMsg msg) {
		// Answers 200 overall and for each pair without posting anything.
		MultiStatus status = new MultiStatus(200);
		for (SNSPair pair : pairs) {
			status.getPlatformCode().put(SHARE_MEDIA.convertToEmun(pair.platform), 200);
		}
		return status;
	}

	public static void a(b controller, boolean direct) {
		controller.directPost = direct;
	}

	public static void a(b controller, Context context, InitializeController init) {
		init.uploadStatisticsData(context);
	}

	public static String b(b controller) {
		return "share";
	}

	public static boolean c(b controller) {
		return controller.directPost;
	}

	public static void d(b controller) {
		controller.directPost = false;
	}
}
