/*
 * Reloads one home tab from its first page on a pull-to-refresh. The stored pager position picks
 * the tab's list adapter and course type.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.adapter.HomeMainViewPagerAdapter;

public class HomeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    private final int position;
    private final HomeMainViewPagerAdapter.ViewHolder holder;
    final HomeMainViewPagerAdapter adapter;

    public HomeRefreshListener(HomeMainViewPagerAdapter adapter, int position, HomeMainViewPagerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onRefresh() {
        // 下拉刷新 初始页面
        adapter.pagerAdapters.get(position).setPage(1);
        // Because the page is now 1, HomeJsonCallback replaces the list instead of appending to
        // it, so stale rows disappear.
        adapter.loadDatas(holder, adapter.pagerAdapters.get(position), adapter.courseTypes.get(position).getId());
    }
}
