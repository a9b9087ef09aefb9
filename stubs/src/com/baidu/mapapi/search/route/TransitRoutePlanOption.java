// Stand-in for Baidu's TransitRoutePlanOption (a route server's query): from and to; the city is not needed.
package com.baidu.mapapi.search.route;

public class TransitRoutePlanOption {
	PlanNode from, to;

	public TransitRoutePlanOption from(PlanNode from) {
		this.from = from;
		return this;
	}

	public TransitRoutePlanOption to(PlanNode to) {
		this.to = to;
		return this;
	}

	/**
	 * The city is dropped in this stub. Baidu's transit search uses it to choose the city's lines.
	 */
	public TransitRoutePlanOption city(String city) {
		return this;
	}
}
