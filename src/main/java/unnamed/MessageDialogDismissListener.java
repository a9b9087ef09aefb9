/*
 * Closes TabHostActivity's dialog field when it is clicked. The field is read at click time, so
 * the listener acts on whatever dialog is stored there at that moment.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.normal.activity.TabHostActivity;

/**
 * Closes the activity's message dialog if it is showing.
 */
public class MessageDialogDismissListener implements View.OnClickListener {
	final TabHostActivity activity;

	public MessageDialogDismissListener(TabHostActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		if (activity.dialog != null && activity.dialog.isShowing()) {
			activity.dialog.dismiss();
		}
	}
}
