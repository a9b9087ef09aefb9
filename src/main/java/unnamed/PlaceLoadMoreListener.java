/*
 * Footer callback of the auto-loading venue list. It asks the activity to load the next page;
 * PlaceListCallback moves the page counter forward.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.SelectPlaceActivity;

public class PlaceLoadMoreListener implements ListViewWithAutoLoad.FootViewListener {
	final SelectPlaceActivity activity;
	
	public PlaceLoadMoreListener(SelectPlaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback() {
		activity.loadData();
	}
}
