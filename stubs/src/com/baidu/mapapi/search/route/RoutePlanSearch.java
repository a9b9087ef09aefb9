// Stand-in for Baidu's RoutePlanSearch (a route server): a transit search answers at once with two
// lines (a bus line; metro then bus) whose lengths and times follow from the distance of the ends.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;

public class RoutePlanSearch {
	private static final double WALK = 1.2, BUS = 5, METRO = 9; // 米/秒

	private OnGetRoutePlanResultListener listener;

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		TransitRouteResult result = new TransitRouteResult();
		if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			LatLng from = option.from.location, to = option.to.location;
			double d = DistanceUtil.getDistance(from, to);
			result.error = SearchResult.ERRORNO.NO_ERROR;
			result.routeLines = new ArrayList<TransitRouteLine>();

			// 公交直达
			TransitRouteLine bus = new TransitRouteLine(from, to);
			walk(bus, Math.min(600, 100 + d * 0.05), "起点附近公交站");
			ride(bus, "12路", d * 1.3, BUS, 700, "终点附近公交站");
			walk(bus, Math.min(400, 80 + d * 0.03), "终点");
			result.routeLines.add(bus);

			// 地铁换乘公交
			TransitRouteLine metro = new TransitRouteLine(from, to);
			walk(metro, Math.min(800, 150 + d * 0.05), "起点附近地铁站");
			ride(metro, "地铁3号线", d * 0.9, METRO, 1500, "换乘地铁站");
			walk(metro, 150, "换乘公交站");
			ride(metro, "56路", d * 0.4, BUS, 700, "终点附近公交站");
			walk(metro, Math.min(400, 80 + d * 0.03), "终点");
			result.routeLines.add(metro);
		}
		// The listener is called inside transitSearch, before it returns, whereas the SDK answers
		// later, once its online route service replies.
		if (listener != null) {
			listener.onGetTransitRouteResult(result);
		}
		return true;
	}

	private static void walk(TransitRouteLine line, double metres, String to) {
		int m = (int) Math.round(metres);
		line.addStep("步行约" + m + "米,到达" + to, m, (int) Math.round(m / WALK));
	}

	/** 乘车一段，另加 5 分钟候车 */
	private static void ride(TransitRouteLine line, String name, double metres, double speed, int stopGap, String to) {
		int m = (int) Math.round(metres);
		line.addStep("乘坐" + name + ",经过" + Math.max(1, m / stopGap) + "站,到达" + to, m, (int) Math.round(m / speed) + 300);
	}

	public void destroy() {
		listener = null;
	}
}
