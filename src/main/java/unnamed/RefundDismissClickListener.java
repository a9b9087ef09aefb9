/*
 * Closes the given dialog on click, but only when it is non-null and showing. A null dialog, or a
 * repeated click, does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.RefundMoneyActivity;

public class RefundDismissClickListener implements View.OnClickListener {
	final RefundMoneyActivity activity;
	private final Dialog dialog;

	public RefundDismissClickListener(RefundMoneyActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog != null && dialog.isShowing()) dialog.dismiss();
	}
}
