package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.adapter.OrderManageObligationAdapter;

/**
 * Closes the dialog and sends the cancel request for the given order id.
 */
public class ConfirmCancelOrderClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final String orderId;
    final OrderManageObligationAdapter adapter;

    /**
     * With a null dialog every click does nothing, and the cancel request is never sent.
     */
    public ConfirmCancelOrderClickListener(OrderManageObligationAdapter adapter, Dialog dialog, String orderId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.orderId = orderId;
    }

    @Override
    public void onClick(View v) {
        // The request is sent only if the dialog was still showing, so repeated taps send it once.
        if (dialog != null && dialog.isShowing()) {
            // Dismissed before loadData, so a second tap already fails the isShowing check.
            dialog.dismiss();
            adapter.loadData(orderId);
        }
    }
}
