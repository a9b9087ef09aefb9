/*
 * Click handler that resets the home fragment to a fixed default city. It dismisses the tip dialog
 * only if it is showing, saves and displays the city, then reloads from page 1.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class CityResetListener implements View.OnClickListener {
	final Home2Fragment fragment;
	
	public CityResetListener(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.tipDialog != null && fragment.tipDialog.isShowing()) {
			fragment.tipDialog.dismiss();
		}
		fragment.cityName = "广州市";
		SM.spSaveString(fragment.getActivity(), "user_choose_city_name",
				fragment.cityName);
		fragment.txt_city_name.setText(fragment.cityName);
		// The page must be 1 before loadData so that HomeDataCallback replaces the list instead of
		// appending to it.
		fragment.adapter.setPage(1);
		fragment.loadData();
	}
};
