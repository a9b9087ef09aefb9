package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeFootListener implements ListViewWithAutoLoad.FootViewListener {
	final Home2Fragment home2Fragment;
	
	public HomeFootListener(Home2Fragment h2fragment) {
		this.home2Fragment = h2fragment;
	}

	@Override
	public void callback() {
		home2Fragment.loadData();
	}
}
