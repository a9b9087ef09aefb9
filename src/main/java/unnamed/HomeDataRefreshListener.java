/*
 * Pull-to-refresh handler that resets the home adapter to page 1 before reloading, so
 * HomeDataCallback replaces the list instead of appending.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final Home2Fragment home2Fragment;
	
	public HomeDataRefreshListener(Home2Fragment home2Fragment) {
		this.home2Fragment = home2Fragment;
	}

	@Override
	public void onRefresh() {
		home2Fragment.adapter.setPage(1);
		home2Fragment.loadData();
	}
}
