/*
 * Closes the payment activity it was built with on each broadcast it receives, regardless of the
 * intent's contents.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.activity.OrderPayActivity;

public class OrderPayFinishReceiver extends BroadcastReceiver {

    final OrderPayActivity orderPayActivity;

    public OrderPayFinishReceiver(OrderPayActivity orderPayActivity) {
        this.orderPayActivity = orderPayActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        orderPayActivity.finish();
    }
}
