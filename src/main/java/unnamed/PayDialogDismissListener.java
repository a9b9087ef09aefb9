/*
 * Click listener that dismisses the given dialog only when it is non-null and showing. The payment
 * activity stays open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.OrderPayActivity;

public class PayDialogDismissListener implements View.OnClickListener {


    final OrderPayActivity orderPayActivity;
    private final Dialog dialog;

    public PayDialogDismissListener(OrderPayActivity orderPayActivity, Dialog dialog) {
        this.orderPayActivity = orderPayActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        if (dialog != null && dialog.isShowing()) {

            dialog.dismiss();
        }
    }
}
