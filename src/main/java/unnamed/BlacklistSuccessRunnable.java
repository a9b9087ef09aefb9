/*
 * UI-thread follow-up for a successful blacklist add: it dismisses the progress dialog and shows a
 * short success toast, using the parent's activity to get the application context.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.qh.ydb.normal.R;

class BlacklistSuccessRunnable implements Runnable {

    final BlacklistAddRunnable parent;
    private final ProgressDialog dialog;

    BlacklistSuccessRunnable(BlacklistAddRunnable parent, ProgressDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        Toast.makeText(parent.activity.getApplicationContext(), R.string.Move_into_blacklist_success, Toast.LENGTH_SHORT).show();
    }
}
