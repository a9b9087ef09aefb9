/*
 * Runs on the main thread for ClearCacheTask. It shows a non-cancelable, indeterminate "cleaning"
 * dialog and stores it on the activity so that showResult can close it.
 */
package unnamed;

import android.app.ProgressDialog;

class ShowCleaningDialogRunnable implements Runnable {
	final ClearCacheTask task;

	ShowCleaningDialogRunnable(ClearCacheTask task) {this.task = task;}

	@Override
	public void run() {
		task.activity.progressDialog = ProgressDialog.show(task.activity.context, null, "正在清理", true, false);
	}
}
