// Stand-in for Baidu's PlanNode (a route server's query end): a point on the map.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
	LatLng location;

	public static PlanNode withLocation(LatLng location) {
		PlanNode node = new PlanNode();
		node.location = location;
		return node;
	}
}
