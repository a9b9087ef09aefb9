// Stand-in for Baidu's Overlay (a map renderer's drawn item): knows its map so it can leave it.
package com.baidu.mapapi.map;

public abstract class Overlay {
	BaiduMap map;

	public void remove() {
		if (map != null) {
			map.removeOverlay(this);
			map = null;
		}
	}
}
