/*
 * Footer listener that loads the next page of course records when the auto-loading list reaches
 * its end.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.CourseRecordActivity;

/**
 * 课程记录 加载更多
 */
public class CourseRecordFootListener implements ListViewWithAutoLoad.FootViewListener {
    final CourseRecordActivity activity;

    public CourseRecordFootListener(CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        // The page to fetch comes from the adapter counter that the load callback advances.
        activity.loadData();
    }
}
