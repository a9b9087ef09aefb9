/*
 * Pull-to-refresh listener for home course detail. It resets the adapter to page 1 and reloads.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.HomeCourseDetailActivity;

/**
 * 首页课程刷新
 */
public class HomeCourseRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final HomeCourseDetailActivity activity;

    public HomeCourseRefreshListener(HomeCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page must be reset before loadData so that loadData fetches the first page again.
        activity.adapter.setPage(1);
        activity.loadData();
    }
}
