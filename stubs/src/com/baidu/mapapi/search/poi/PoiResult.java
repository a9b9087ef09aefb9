// Stand-in for Baidu's PoiResult (a search server's answer): one page of places.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
	private List<PoiInfo> allPoi;

	PoiResult(List<PoiInfo> allPoi) {
		// 无结果时为 null，与原 SDK 一致
		this.allPoi = allPoi.isEmpty() ? null : allPoi;
		error = allPoi.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
	}

	public List<PoiInfo> getAllPoi() {
		return allPoi;
	}
}
