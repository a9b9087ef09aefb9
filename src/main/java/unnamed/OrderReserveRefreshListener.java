/*
 * Pull-to-refresh handler for the course reservation screen. Each pull simply calls the activity's
 * loadData with no page reset.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.OrderReserveCourseActivity;

public class OrderReserveRefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    final OrderReserveCourseActivity orderReserveCourseActivity;

    public OrderReserveRefreshListener(OrderReserveCourseActivity orderReserveCourseActivity) {
        this.orderReserveCourseActivity = orderReserveCourseActivity;
    }

    @Override
    public void onRefresh() {

        orderReserveCourseActivity.loadData();
    }
}
