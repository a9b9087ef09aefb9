package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.PhysicalRecordActivity;

/**
 * Confirm handler for a dialog. The dialog may be null or already hidden; loadDataSet runs in
 * either case.
 */
public class PhysicalRecordUpdateConfirmClickListener implements View.OnClickListener {
	final PhysicalRecordActivity activity;
	private final Dialog dialog;

	public PhysicalRecordUpdateConfirmClickListener(PhysicalRecordActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) dialog.dismiss(); // dismiss Dialog
		// The dialog is dismissed first, then the edited record is sent to the server.
		activity.loadDataSet();
	}
}
