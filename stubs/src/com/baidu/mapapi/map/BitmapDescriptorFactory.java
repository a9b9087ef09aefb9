// Stand-in for Baidu's BitmapDescriptorFactory (a map renderer's marker images); needs no set-up.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor();
	}
}
