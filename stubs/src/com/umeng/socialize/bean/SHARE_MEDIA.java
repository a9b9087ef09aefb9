// Stand-in for the share SDK's platform enum: the one platform the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	/**
	 * This stub has only one platform, so convertToEmun gives null for the names of the SDK's
	 * other platforms.
	 */
	WEIXIN;

	// 按名称取平台（不分大小写），未知名称为 null
	public static SHARE_MEDIA convertToEmun(String name) {
		for (SHARE_MEDIA media : values()) {
			if (media.name().equalsIgnoreCase(name)) {
				return media;
			}
		}
		return null;
	}
}
