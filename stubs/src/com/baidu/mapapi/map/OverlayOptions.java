// Stand-in for Baidu's OverlayOptions (a map renderer's item description): makes an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
	abstract Overlay newOverlay();
}
