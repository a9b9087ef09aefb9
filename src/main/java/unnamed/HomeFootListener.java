/*
 * Footer listener for the home list that loads the next page; HomeDataCallback's page counter
 * decides which page that is.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeFootListener implements ListViewWithAutoLoad.FootViewListener {
	final Home2Fragment home2Fragment;
	
	public HomeFootListener(Home2Fragment home2Fragment) {
		this.home2Fragment = home2Fragment;
	}

	@Override
	public void callback() {
		home2Fragment.loadData();
	}
}
