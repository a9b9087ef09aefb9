// Stand-in for the share SDK's platform/user pair of a post.
package com.umeng.socialize.bean;

public class SNSPair {
	public final String platform;
	public final String usid;

	public SNSPair(String platform, String usid) {
		this.platform = platform;
		this.usid = usid;
	}
}
