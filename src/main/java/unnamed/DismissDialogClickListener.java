/*
 * Closes the dialog it was given when its view is tapped.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.adapter.OrderManageObligationAdapter;

public class DismissDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    final OrderManageObligationAdapter adapter;

    public DismissDialogClickListener(OrderManageObligationAdapter adapter, Dialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checking isShowing first makes repeated taps harmless, and a null dialog is simply
        // ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
