/*
 * Pull-to-refresh handler for the course selection screen. Each pull calls the activity's loadData
 * with no other state change.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.OrderSelectCourseActivity;

public class OrderSelectRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    final OrderSelectCourseActivity orderSelectCourseActivity;

    public OrderSelectRefreshListener(OrderSelectCourseActivity orderSelectCourseActivity) {
        this.orderSelectCourseActivity = orderSelectCourseActivity;
    }

    @Override
    public void onRefresh() {

        orderSelectCourseActivity.loadData();
    }
}
