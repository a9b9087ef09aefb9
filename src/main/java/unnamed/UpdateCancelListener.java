/*
 * Dialog button listener that only dismisses the dialog; the UpdateManager passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;
import android.plus.UpdateManager;

/**
 * 更新对话框的“取消”：关闭对话框
 */
public class UpdateCancelListener implements DialogInterface.OnClickListener {
	public UpdateCancelListener(UpdateManager manager) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
