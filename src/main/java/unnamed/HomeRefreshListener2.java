package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final Home2Fragment home2Fragment;
	
	public HomeRefreshListener2(Home2Fragment h2fragment) {
		this.home2Fragment = h2fragment;
	}

	@Override
	public void onRefresh() {
		home2Fragment.adapter.setPage(1);
		home2Fragment.loadData();
	}
}
