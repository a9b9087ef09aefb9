// Stand-in for Baidu's PoiInfo (a search server's place record).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
	public String uid;
	public String name;
	public String city;
	public String address;
	public LatLng location;
}
