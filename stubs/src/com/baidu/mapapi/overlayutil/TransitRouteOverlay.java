// Stand-in for the overlay helper shipped as demo source with Baidu's map SDK: draws a transit
// line's start and end as markers and frames the line.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.utils.DistanceUtil;

public class TransitRouteOverlay implements BaiduMap.OnMarkerClickListener {
	private BaiduMap baiduMap;
	private TransitRouteLine line;

	public TransitRouteOverlay(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	public void setData(TransitRouteLine line) {
		this.line = line;
	}

	public void addToMap() {
		if (line == null) {
			return;
		}
		baiduMap.addOverlay(new MarkerOptions().position(line.getStarting()));
		baiduMap.addOverlay(new MarkerOptions().position(line.getTerminal()));
	}

	/** 以起终点中点为中心，级别随两点距离而定 */
	public void zoomToSpan() {
		if (line == null) {
			return;
		}
		LatLng a = line.getStarting(), b = line.getTerminal();
		double d = Math.max(1, DistanceUtil.getDistance(a, b));
		// The real helper fits the bounds of all route points; this picks a level from the
		// distance between the two ends.
		float zoom = (float) Math.max(3, Math.min(19, 18 - Math.log(d / 600) / Math.log(2)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
				new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2), zoom));
	}
}
