/*
 * Opens the payment screen for an order, passing only the order's id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.OrderManageObligationAdapter;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.activity.OrderPayActivity;

public class PayOrderClickListener implements View.OnClickListener {

    private final OrderData data;
    final OrderManageObligationAdapter adapter;

    public PayOrderClickListener(OrderManageObligationAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // An order with a null or empty id does nothing, so the payment screen never starts
        // without an order to pay.
        if (data.getOrder_id() != null && data.getOrder_id().length() > 0) {
            Intent intent = new Intent(adapter.context, OrderPayActivity.class);
            intent.putExtra("order_id", data.getOrder_id());
            adapter.context.startActivity(intent);
        }
    }
}
