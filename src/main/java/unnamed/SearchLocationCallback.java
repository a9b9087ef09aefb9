/*
 * Starts the nearby place search after a location fix. It keeps the fix, stops location updates,
 * shows the city, sets the search centre, clears the results, resets the search type to 0 and runs
 * the first search step. SearchPoiListener continues the chain.
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.normal.activity.SearchBuildMarkActivity;

import java.util.ArrayList;

public class SearchLocationCallback implements HalfApplication.LocationListener {
	final SearchBuildMarkActivity activity;
	
	public SearchLocationCallback(SearchBuildMarkActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void locationCallBack(BDLocation location) {
		// A null fix keeps any earlier location. If there is none, the client is still stopped but
		// no search starts.
		if (location != null) {
			activity.location = location;
		}
		
		// The client is stopped after the first callback, so a new search needs a new location
		// request.
		SearchBuildMarkActivity.getLocationClient(activity).stop();
		
		if (activity.location != null) {
			SM.toast(activity.context, "正在搜索附近地点，请稍后...");
			activity.cityText.setText(activity.location.getCity());
			activity.latLng = new LatLng(activity.location.getLatitude(), activity.location.getLongitude());
			activity.results = new ArrayList<>();
			SearchBuildMarkActivity.setSearchType(activity, 0);
			activity.searchNext();
		}
	}
}
