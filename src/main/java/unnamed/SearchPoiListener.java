/*
 * Collects POI search results into activity.results. In nearby mode (isSearching false), each
 * reply calls searchNext, so results build up across chained queries. In keyword mode, the
 * collected results are shown in listView02 under a heading that quotes the keyword.
 */
package unnamed;

import android.plus.SM;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.qh.ydb.adapter.SearchBuildMarkAdapter;
import com.qh.ydb.model.SearchBuildMarkData;
import com.qh.ydb.normal.activity.SearchBuildMarkActivity;

public class SearchPoiListener implements OnGetPoiSearchResultListener {
	final SearchBuildMarkActivity activity;
	
	public SearchPoiListener(SearchBuildMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null, not-found or empty result adds nothing. The "no results" toast is shown only
		// during a keyword search.
		if (result == null || result.getAllPoi() == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
				|| result.getAllPoi().size() == 0) {
			if (SearchBuildMarkActivity.isSearching(activity)) {
				SM.toast(activity.context, "此关键字无搜索结果");
			}
		} else {
			// The keyboard is hidden only when there are results to show.
			SM.goneKeyboard(activity.keywordEdit);
			
			for (PoiInfo poiInfo : result.getAllPoi()) {
				if (poiInfo != null) {
					SearchBuildMarkData item = new SearchBuildMarkData();
					
					item.setId(poiInfo.uid);
					item.setName(poiInfo.name);
					item.setLongitude(String.valueOf(poiInfo.location.longitude));
					item.setLatitude(String.valueOf(poiInfo.location.latitude));
					// The distance from the search centre comes back as a double, and the int cast
					// truncates it. For example, 152.8 is stored as "152".
					item.setDistance(String.valueOf((int)DistanceUtil.getDistance(activity.latLng, poiInfo.location)));
					item.setCity(poiInfo.city);
					item.setAddress(poiInfo.address);
					
					activity.results.add(item);
				}
			}
		}

		// This runs for empty and non-empty replies alike, so the nearby chain moves on even when
		// a step finds nothing. Keyword mode builds a new adapter over the whole results list.
		if (SearchBuildMarkActivity.isSearching(activity)) {
			activity.tipsText02.setText("“" + String.valueOf(activity.keywordEdit.getText()).trim() + "”的搜索结果");
			activity.listView02.setAdapter(new SearchBuildMarkAdapter(activity.context, activity.results));
		} else {
			activity.searchNext();
		}
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}
}
