/*
 * Click listener for the payment dialog. When the dialog is non-null and showing, it dismisses it
 * and then finishes the payment activity. If the dialog is already gone, the click does nothing
 * and the activity stays open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.OrderPayActivity;

public class PayDialogFinishListener implements View.OnClickListener {

    final OrderPayActivity orderPayActivity;
    private final Dialog dialog;

    public PayDialogFinishListener(OrderPayActivity orderPayActivity, Dialog dialog) {
        this.orderPayActivity = orderPayActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();

            orderPayActivity.finish();
        }
    }
}
