// Stand-in for the share SDK's multi-platform post result: an overall code and one code per platform.
package com.umeng.socialize.bean;

import java.util.HashMap;
import java.util.Map;

public class MultiStatus {
	private int stCode;
	private Map platformCode = new HashMap();

	public MultiStatus(int stCode) {
		this.stCode = stCode;
	}

	public Map getPlatformCode() {
		return platformCode;
	}

	public int getStCode() {
		return stCode;
	}

	public void setStCode(int stCode) {
		this.stCode = stCode;
	}

	// 没有该平台的结果时为 -102
	public int getPlatformStatus(SHARE_MEDIA media) {
		Integer code = (Integer) platformCode.get(media);
		return code == null ? -102 : code;
	}
}
