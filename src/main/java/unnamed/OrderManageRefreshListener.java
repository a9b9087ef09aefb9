/*
 * Pull-to-refresh handler for the order screen. It resets the current tab's adapter to page 1
 * before reloading that tab as type currentTab + 1.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.OrderManageActivity;

public class OrderManageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final OrderManageActivity orderManageActivity;

    public OrderManageRefreshListener(OrderManageActivity orderManageActivity) {
        this.orderManageActivity = orderManageActivity;
    }

    @Override
    public void onRefresh() {

        // Tab 0 maps to the obligation adapter, tab 1 to booked, and any other index to history.
        // This mirrors how type "1", "2" or anything else is routed back.
        if (orderManageActivity.currentTab == 0) {

            orderManageActivity.obligationAdapter.setPage(1);

        } else if (orderManageActivity.currentTab == 1) {

            orderManageActivity.bookedAdapter.setPage(1);
        } else {

            orderManageActivity.historyAdapter.setPage(1);
        }

        orderManageActivity.loadData(String.valueOf(orderManageActivity.currentTab + 1));
    }
}
