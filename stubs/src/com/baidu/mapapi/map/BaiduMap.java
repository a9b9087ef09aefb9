// Stand-in for Baidu's BaiduMap (a map renderer's model): keeps the overlays, info window and
// map status it is given; clickMarker stands in for a tap on a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	/** 点击标注的回调 */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	private LatLng target;
	private float zoom = 12;
	private OnMarkerClickListener markerClickListener;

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
		this.infoWindow = infoWindow;
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public void clear() {
		overlays.clear();
		infoWindow = null;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** 模拟点击标注：交给当前的点击回调 */
	public boolean clickMarker(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}
}
