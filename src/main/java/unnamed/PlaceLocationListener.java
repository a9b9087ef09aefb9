/*
 * Handles each location fix on the venue screen. It stores the user's position, centres the map on
 * it at zoom 19, replaces the "my location" marker and makes the map visible. Only the first fix
 * sets the city label and starts the first venue load, guarded by hasFirstFix.
 */
package unnamed;

import android.plus.Log4Trace;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

public class PlaceLocationListener implements HalfApplication.LocationListener {
	final SelectPlaceActivity activity;
	
	public PlaceLocationListener(SelectPlaceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		try {
			// A null location throws here, and the catch below only logs it, leaving the map and
			// list unchanged.
			activity.userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
			
    	    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(activity.userLatLng, 19);
    	    SelectPlaceActivity.getBaiduMap(activity).setMapStatus(u);
    	    
    	    // The old marker is removed before a new one is added, so repeated fixes leave one
    	    // marker.
    	    if (activity.markerMyLocation != null) {
    	    	activity.markerMyLocation.remove();
    	    }
    	    
    	    //构建MarkerOption，用于在地图上添加Marker
    	    OverlayOptions option = new MarkerOptions().position(activity.userLatLng).icon(activity.bdLocationUser);
    	    //在地图上添加Marker，并显示
    	    activity.markerMyLocation = (Marker) SelectPlaceActivity.getBaiduMap(activity).addOverlay(option);
    	    
    	    SelectPlaceActivity.getMapView(activity).setVisibility(View.VISIBLE);
    	    
    	    // Without this flag every fix would reload the list. The flag is set after loadData,
    	    // so if loadData throws it stays false and the next fix tries again.
    	    if (!activity.hasFirstFix) {
    	    	((TextView)activity.findViewById(R.id.txt_city)).setText(location.getCity());
    	    	activity.loadData();
    	    	activity.hasFirstFix = true;
    	    }
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}
}
