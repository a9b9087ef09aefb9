// Stand-in for the share SDK's auth token: the platform it belongs to.
package com.umeng.socialize.bean;

public class UMToken {
	public String mPaltform;
}
