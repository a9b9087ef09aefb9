// Stand-in for Baidu's PoiSearch (a search server): searches the places in stubs/baidu-places.json
// (system property baidu.places overrides the path) by keyword (in name, address or tag), city or
// distance, and answers on the listener from the main looper after the call returns, as the real
// search does.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
	/** 数据文件中的一条地点 */
	static class Place {
		String uid, name, address, city, tag;
		double lat, lng;
	}

	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** 城市内按关键字检索，按文件顺序分页 */
	public boolean searchInCity(PoiCitySearchOption option) {
		List<PoiInfo> hits = new ArrayList<PoiInfo>();
		for (Place place : load()) {
			if (cityOf(place.city).equals(cityOf(option.city)) && matches(place, option.keyword)) {
				hits.add(toInfo(place));
			}
		}
		return answer(hits, option.pageNum, option.pageCapacity);
	}

	/** 周边检索：半径（米）内按关键字，由近到远分页 */
	public boolean searchNearby(PoiNearbySearchOption option) {
		final LatLng centre = option.location;
		List<PoiInfo> hits = new ArrayList<PoiInfo>();
		for (Place place : load()) {
			PoiInfo info = toInfo(place);
			if (DistanceUtil.getDistance(centre, info.location) <= option.radius && matches(place, option.keyword)) {
				hits.add(info);
			}
		}
		Collections.sort(hits, new Comparator<PoiInfo>() {
			@Override
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(DistanceUtil.getDistance(centre, a.location), DistanceUtil.getDistance(centre, b.location));
			}
		});
		return answer(hits, option.pageNum, option.pageCapacity);
	}

	private boolean answer(List<PoiInfo> hits, int pageNum, int pageCapacity) {
		int from = Math.min(hits.size(), pageNum * pageCapacity);
		final List<PoiInfo> page = new ArrayList<PoiInfo>(hits.subList(from, Math.min(hits.size(), from + pageCapacity)));
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(new PoiResult(page));
				}
			}
		});
		return true;
	}

	private static boolean matches(Place place, String keyword) {
		return keyword == null || place.name.contains(keyword) || place.address.contains(keyword)
				|| place.tag.contains(keyword);
	}

	/** "广州市" 与 "广州" 视为同一城市 */
	private static String cityOf(String city) {
		city = city == null ? "" : city.trim();
		return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
	}

	private static PoiInfo toInfo(Place place) {
		PoiInfo info = new PoiInfo();
		info.uid = place.uid;
		info.name = place.name;
		info.address = place.address;
		info.city = place.city;
		info.location = new LatLng(place.lat, place.lng);
		return info;
	}

	/**
	 * Reads and parses the whole places file again on every search, where the SDK sends the query
	 * to Baidu's online service; a missing or unreadable file throws from the search call itself.
	 */
	private static Place[] load() {
		String path = System.getProperty("baidu.places", "stubs/baidu-places.json");
		try (Reader reader = new InputStreamReader(new FileInputStream(path), "UTF-8")) {
			return new Gson().fromJson(reader, Place[].class);
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + path, e);
		}
	}
}
