// Stand-in for the share SDK's share service: sign-in always succeeds for the platform asked,
// and a post is kept (last platform and text, read by tests) and answered as sent (200).
package com.umeng.socialize.controller.impl;

import android.content.Context;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.utils.OauthHelper;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class InitializeController extends BaseController implements UMSocialService {
	private static SHARE_MEDIA lastPostPlatform;
	private static String lastPostContent;
	private String shareContent;

	public InitializeController(SocializeEntity entity) {
		super(entity);
	}

	/** 最近一次分享的平台（测试读取） */
	public static SHARE_MEDIA getLastPostPlatform() {
		return lastPostPlatform;
	}

	/** 最近一次分享的文字（测试读取） */
	public static String getLastPostContent() {
		return lastPostContent;
	}

	@Override
	public boolean setShareMedia(WeiXinShareContent content) {
		shareContent = content.getShareContent();
		return true;
	}

	@Override
	public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
		// Unlike the SDK's real sign-in, this completes at once, on the calling thread, with a
		// made-up uid; onError and onCancel never fire.
		listener.onStart(platform);
		Bundle value = new Bundle();
		value.putString("uid", "user_" + platform.name().toLowerCase());
		OauthHelper.setUsid(context, platform, value.getString("uid"));
		listener.onComplete(value, platform);
	}

	@Override
	public void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener) {
		if (listener != null) {
			listener.onStart();
		}
		lastPostPlatform = platform;
		lastPostContent = shareContent;
		if (listener != null) {
			// Answers 200 at once; nothing is sent.
			listener.onComplete(platform, 200, entity);
		}
	}

	public int uploadStatisticsData(Context context) {
		return 200;
	}
}
