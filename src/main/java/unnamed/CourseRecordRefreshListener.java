/*
 * Pull-to-refresh listener for course records. It resets the adapter to page 1 and reloads.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.CourseRecordActivity;

/**
 * 课程记录刷新
 */
public class CourseRecordRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CourseRecordActivity activity;

    public CourseRecordRefreshListener(CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The page must be reset before loadData so the callback takes the replace path instead of
        // appending.
        activity.adapter.setPage(1);
        activity.loadData();
    }
}
