/*
 * Broadcast receiver that applies a city chosen elsewhere to the course fragment. It stores the
 * name on the fragment, shows it, saves it under "user_choose_city_name" and closes the area
 * panel.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.SM;

import com.qh.ydb.normal.fragment.CourseFragment;

public class CityChangeReceiver extends BroadcastReceiver{
	final CourseFragment fragment;
	
	public CityChangeReceiver(CourseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.cityName = intent.getStringExtra("city_name");
		fragment.txtCityName.setText(fragment.cityName);
		SM.spSaveString(fragment.getActivity(), "user_choose_city_name",
				fragment.cityName);
		// Passes a fixed "1" where the click toggle passes "0"; gone decides what the flag
		// changes.
		fragment.gone("area", "1");
	}
}
