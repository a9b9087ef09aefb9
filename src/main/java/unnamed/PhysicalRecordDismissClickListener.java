/*
 * Closes the given dialog on click, but only when it is non-null and showing. A null dialog, or a
 * second click after dismissal, does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.PhysicalRecordActivity;

public class PhysicalRecordDismissClickListener implements View.OnClickListener {
	final PhysicalRecordActivity activity;
	private final Dialog dialog;

	public PhysicalRecordDismissClickListener(PhysicalRecordActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}
}
