// Stand-in for the share SDK's service interface: content, sign-in (OAuth) and post.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.controller.listener.SocializeListeners.UMAuthListener;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public interface UMSocialService {

	boolean setShareMedia(WeiXinShareContent content);

	void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener);

	void postShare(Context context, SHARE_MEDIA platform, SnsPostListener listener);
}
