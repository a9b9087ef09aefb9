/*
 * Confirm button for the settings dialogs. It closes the dialog, then calls changeExit or
 * changeClear on the activity depending on the action string.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.SettingActivity;

public class DialogConfirmListener implements View.OnClickListener {
	final SettingActivity activity;
	
	private final Dialog dialog;
	private final String action;
	
	public DialogConfirmListener(SettingActivity activity, Dialog dialog, String action) {
		this.activity = activity;
		this.dialog = dialog;
		this.action = action;
	}
	
	@Override
	public void onClick(View v) {
		// Nothing runs once the dialog is closed, so a second tap has no effect.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
			// Only the exact string "exit" leads to changeExit; every other action value clears
			// the cache.
			if (action.equals("exit")) {
				activity.changeExit();
			} else {
				activity.changeClear();
			}
		}
	}
}
