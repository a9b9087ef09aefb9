// Stand-in for Baidu's BitmapDescriptor (a map renderer's marker image): a resource id.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	public final int resourceId;
	boolean recycled = false;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public void recycle() {
		recycled = true;
	}
}
