/*
 * Loads more rows for one home tab when its list reaches the footer. The stored pager position
 * picks the tab's list adapter and course type id.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.adapter.HomeMainViewPagerAdapter;

public class HomeFootLoadListener implements ListViewWithAutoLoad.FootViewListener {

    private final HomeMainViewPagerAdapter.ViewHolder holder;
    private final int position;
    final HomeMainViewPagerAdapter adapter;

    public HomeFootLoadListener(HomeMainViewPagerAdapter adapter, HomeMainViewPagerAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void callback() {
        // Unlike HomeRefreshListener, it leaves the page counter as it is; HomeJsonCallback
        // advances that counter after each load.
        adapter.loadDatas(holder, adapter.pagerAdapters.get(position), adapter.courseTypes.get(position).getId());
    }
}
