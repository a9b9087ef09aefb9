/*
 * Receives a city choice for the home fragment. It stores the name and the "is_loaddata" flag,
 * shows and saves the city, then closes the area panel with that flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.SM;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeCityReceiver  extends BroadcastReceiver{
	final Home2Fragment fragment;
	
	public HomeCityReceiver(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.cityName = intent.getStringExtra("city_name");
		fragment.reloadFlag = intent.getStringExtra("is_loaddata");
		fragment.txt_city_name.setText(fragment.cityName);
		SM.spSaveString(fragment.getActivity(), "user_choose_city_name",
				fragment.cityName);
		// Here the sender picks the flag, unlike CityChangeReceiver, which always passes "1".
		fragment.gone("area", fragment.reloadFlag);
	}
}
