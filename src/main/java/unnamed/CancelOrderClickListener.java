/*
 * Asks the adapter to show a confirmation dialog for cancelling the order given at construction.
 * The order id is read from that OrderData at click time.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.OrderManageObligationAdapter;
import com.qh.ydb.model.OrderData;

public class CancelOrderClickListener implements View.OnClickListener {

    private final OrderData data;
    final OrderManageObligationAdapter adapter;

    public CancelOrderClickListener(OrderManageObligationAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        adapter.dialogWithTip("取消订单", "确定要取消订单？", data.getOrder_id());
    }
}
