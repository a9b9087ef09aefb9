// Stand-in for Baidu's LocationClient (a device): reports a configured position.
// The fix comes from system properties baidu.lat, baidu.lng, baidu.city, baidu.citycode and
// baidu.addr (default: Tianhe, Guangzhou), delivered at once on start() and requestLocation().
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private Context context;
	private LocationClientOption option;
	private boolean started = false;
	private List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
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

	/** 已启动时立即送出一次定位，返回 0；未启动返回 1 */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		deliver();
		return 0;
	}

	private void deliver() {
		BDLocation location = new BDLocation(
				Double.parseDouble(System.getProperty("baidu.lat", "23.1378")),
				Double.parseDouble(System.getProperty("baidu.lng", "113.3240")),
				System.getProperty("baidu.city", "广州市"),
				System.getProperty("baidu.citycode", "257"),
				System.getProperty("baidu.addr", "广东省广州市天河区天河路"));
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
