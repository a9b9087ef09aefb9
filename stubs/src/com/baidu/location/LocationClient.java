// Stand-in for Baidu's LocationClient (a device): reports a configured position.
// The fix comes from system properties baidu.lat, baidu.lng, baidu.city and baidu.citycode
// (default: Guangzhou), delivered at once on start() and requestLocation().
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private boolean started = false;
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
	}

	/** 已启动时立即送出一次定位 */
	public void requestLocation() {
		if (started) {
			deliver();
		}
	}

	/**
	 * Listeners run on the caller's thread; the real client reports fixes asynchronously.
	 */
	private void deliver() {
		BDLocation location = new BDLocation(
				Double.parseDouble(System.getProperty("baidu.lat", "23.1378")),
				Double.parseDouble(System.getProperty("baidu.lng", "113.3240")),
				System.getProperty("baidu.city", "广州市"),
				System.getProperty("baidu.citycode", "257"));
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
