// Stand-in for the share SDK's chat-app share content: the text to post.
package com.umeng.socialize.weixin.media;

public class WeiXinShareContent {
	private String shareContent;

	public void setShareContent(String text) {
		shareContent = text;
	}

	public String getShareContent() {
		return shareContent;
	}
}
