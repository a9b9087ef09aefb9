/*
 * Decides what a booked order's refund button does. An order that is already refunding and a
 * single-lesson order each get a toast, and any other order opens the refund screen with the whole
 * order.
 */
package unnamed;

import android.content.Intent;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.adapter.OrderManageBookedAdapter;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.activity.RefundMoneyActivity;

public class RefundClickListener implements View.OnClickListener {

    private final OrderData data;
    final OrderManageBookedAdapter adapter;

    public RefundClickListener(OrderManageBookedAdapter adapter, OrderData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // 6：退款中
        if (data.getState().equals("6")) {
            SM.toast(adapter.context, "正在退款中");
        } else {
            // course_num is compared as text, so only exactly "1" blocks a refund.
            if (data.getCourse_num().equals("1")) {
                SM.toast(adapter.context, "单节课不能退款");
            } else {
                if (data != null) {
                    Intent intent = new Intent(adapter.context, RefundMoneyActivity.class);
                    intent.putExtra("data", data);
                    adapter.context.startActivity(intent);
                }
            }
        }
    }
}
