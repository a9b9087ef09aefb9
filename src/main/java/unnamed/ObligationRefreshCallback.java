/*
 * The obligation list adapter calls this to reload its data. It resets that adapter to page 1 and
 * requests list type "1", which the order list callback routes back to the obligation list.
 */
package unnamed;

import com.qh.ydb.adapter.OrderManageObligationAdapter;
import com.qh.ydb.normal.activity.OrderManageActivity;

public class ObligationRefreshCallback implements OrderManageObligationAdapter.upObligationDataListener {

    final OrderManageActivity orderManageActivity;

    public ObligationRefreshCallback(OrderManageActivity orderManageActivity) {
        this.orderManageActivity = orderManageActivity;
    }

    @Override
    public void callBack() {

        orderManageActivity.obligationAdapter.setPage(1);
        orderManageActivity.loadData("1");

    }
}
