/*
 * Location callback for TabHostActivity. It keeps a non-null fix, stops the location client, then
 * saves the longitude, latitude, city code and city name of the kept location to preferences.
 */
package unnamed;

import android.plus.SM;

import com.baidu.location.BDLocation;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.normal.activity.TabHostActivity;

public class LocationSaver implements HalfApplication.LocationListener{
	final TabHostActivity activity;
	
	public LocationSaver(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void locationCallBack(BDLocation location) {
		if (location != null) {
			activity.location = location;
		}
		// The client is stopped on the first callback, so each start yields a single fix.
		TabHostActivity.getLocationClient(activity).stop();
		// If the new fix is null, the location kept earlier is saved again, if there is one.
		if (activity.location != null) {
			SM.spSaveString(activity.context, "user_longitude", String
					.valueOf(activity.location.getLongitude()));
			SM.spSaveString(activity.context, "user_latitude", String
					.valueOf(activity.location.getLatitude()));
			SM.spSaveString(activity.context, "user_city_id", String
					.valueOf(activity.location.getCityCode()));
			SM.spSaveString(activity.context, "user_city_name", String
					.valueOf(activity.location.getCity()));
		}
	}
}
