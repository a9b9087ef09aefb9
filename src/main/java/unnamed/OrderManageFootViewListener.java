/*
 * Footer callback for the order list. It loads the current tab again as type currentTab + 1, so
 * tab 2 requests "3", which the list callback treats as history.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.OrderManageActivity;

public class OrderManageFootViewListener implements ListViewWithAutoLoad.FootViewListener {

    final OrderManageActivity orderManageActivity;

    public OrderManageFootViewListener(OrderManageActivity orderManageActivity) {
        this.orderManageActivity = orderManageActivity;
    }

    @Override
    public void callback() {

        orderManageActivity.loadData(String.valueOf(orderManageActivity.currentTab + 1));

    }
}
