/*
 * Confirm handler for the refund reason dialog. It reads the trimmed text into activity.remark and
 * calls loadData only when that text is non-empty; otherwise it passes a prompt for a reason to
 * SM.toast.
 */
package unnamed;

import android.app.Dialog;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.activity.RefundMoneyActivity;

public class RefundReasonConfirmClickListener implements View.OnClickListener {
	final RefundMoneyActivity activity;
	private final Dialog dialog;

	public RefundReasonConfirmClickListener(RefundMoneyActivity activity, Dialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// All work runs only while the dialog is showing, so a repeated click after dismissal does
		// nothing. Input made only of spaces trims to "" and is rejected.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();

			activity.remark = activity.remarkEdit.getText().toString().trim(); // 获取退款理由:文字
			if (activity.remark.length() > 0) {
				activity.loadData();
			} else {
				SM.toast(activity.context, "请填写退款理由");
			}
		}
	}
}
