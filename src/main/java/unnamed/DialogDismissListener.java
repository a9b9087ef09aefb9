/*
 * Cancel button for a settings dialog. It closes the given dialog if it is still showing and
 * otherwise does nothing.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.SettingActivity;

public class DialogDismissListener implements View.OnClickListener {
	final SettingActivity activity;
	
	private final Dialog dialog;
	
	public DialogDismissListener(SettingActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		// The null and isShowing checks mean repeated taps have no effect.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
