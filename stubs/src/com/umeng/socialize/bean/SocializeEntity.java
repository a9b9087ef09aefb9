// Stand-in for the share SDK's per-service state: init and fire-callback flags; statistics are dropped.
package com.umeng.socialize.bean;

import android.content.Context;

public class SocializeEntity {
	public boolean mInitialized;
	private boolean fireCallback;

	public boolean isFireCallback() {
		return fireCallback;
	}

	public void setFireCallback(boolean fire) {
		fireCallback = fire;
	}

	public void cleanStatisticsData(Context context, boolean all) {
	}

	public void addStatisticsData(Context context, SHARE_MEDIA media, int type) {
	}

	public void addOauthData(Context context, SHARE_MEDIA media, int ok) {
	}
}
