// Stand-in for Baidu's BitmapDescriptor (a map renderer's marker image); nothing is drawn.
package com.baidu.mapapi.map;

public class BitmapDescriptor {

	public void recycle() {
	}
}
