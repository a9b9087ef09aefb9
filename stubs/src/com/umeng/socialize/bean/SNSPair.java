// Stand-in for the share SDK's platform/user pair of a post: the platform is what is read.
package com.umeng.socialize.bean;

public class SNSPair {
	public final String platform;

	/**
	 * The usid is dropped in this stub. The SDK's pair keeps it.
	 */
	public SNSPair(String platform, String usid) {
		this.platform = platform;
	}
}
