// Stand-in for Baidu's BDLocationListener (a device's callback): receives each position fix.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
