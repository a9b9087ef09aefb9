package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.adapter.OrderManageObligationAdapter;

/**
 * Closes the dialog and reloads orders for the given state.
 */
public class CancelDialogClickListener implements View.OnClickListener {

    private final Dialog dialog;
    private final String state;
    final OrderManageObligationAdapter adapter;

    public CancelDialogClickListener(OrderManageObligationAdapter adapter, Dialog dialog, String state) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.state = state;
    }

    @Override
    public void onClick(View v) {
        // The reload happens only if the dialog was still showing, so repeated taps reload once.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            adapter.loadData(state);
        }
    }
}
