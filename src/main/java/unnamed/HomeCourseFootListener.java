/*
 * Footer listener that loads the next page of the home course detail list when its end is reached.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.HomeCourseDetailActivity;

public class HomeCourseFootListener implements ListViewWithAutoLoad.FootViewListener {

    final HomeCourseDetailActivity activity;

    public HomeCourseFootListener(HomeCourseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {
        activity.loadData();
    }
}
