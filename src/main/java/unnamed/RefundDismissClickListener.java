package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.RefundMoneyActivity;

public class RefundDismissClickListener implements View.OnClickListener {
	final RefundMoneyActivity activity;
	private final Dialog dialog;

	public RefundDismissClickListener(RefundMoneyActivity activity, Dialog d) {
		super();
		this.activity = activity;
		this.dialog = d;
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog without reading or sending anything.
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}
}
