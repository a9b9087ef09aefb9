/*
 * Shares through the social service, first checking whether the platform is authorized. An
 * authorized platform gets `postShare` at once. Otherwise `doOauthVerify` runs with a
 * `ShareAuthListener` that carries this object, the service and the caller's listener.
 */
package com.qh.ydb.share;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.utils.OauthHelper;

import unnamed.ShareAuthListener;

/**
 * 分享：把服务上已设置的内容发到平台；平台未授权时先授权，授权成功后再分享
 */
public class ShareComment {
	private final Activity activity;

	public ShareComment(Activity activity) {
		this.activity = activity;
	}

	public static Activity getActivity(ShareComment comment) {
		return comment.activity;
	}

	public void share(SHARE_MEDIA platform, UMSocialService service) {
		// The two-argument form passes a null post listener.
		share(platform, service, null);
	}

	public void share(SHARE_MEDIA platform, UMSocialService service, SocializeListeners.SnsPostListener listener) {
		if (OauthHelper.isAuthenticated(activity, platform)) {
			service.postShare(activity, platform, listener);
		} else {
			service.doOauthVerify(activity, platform, new ShareAuthListener(this, service, listener));
		}
	}
}
