// Stand-in for Baidu's BaiduMap (a map renderer's model): keeps the overlays and map status it is
// given; info windows and marker clicks are accepted and not acted on.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	/** 点击标注的回调 */
	public interface OnMarkerClickListener {
	}

	private List<Overlay> overlays = new ArrayList<Overlay>();
	private LatLng target;
	private float zoom = 12;

	BaiduMap() {
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom = update.zoom;
	}

	public void animateMapStatus(MapStatusUpdate update) {
		setMapStatus(update);
	}

	/** 当前中心与级别 */
	public MapStatusUpdate getMapStatus() {
		return new MapStatusUpdate(target, zoom);
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	public List<Overlay> getOverlays() {
		return new ArrayList<Overlay>(overlays);
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
	}

	public void showInfoWindow(InfoWindow infoWindow) {
	}

	public void clear() {
		overlays.clear();
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
	}
}
