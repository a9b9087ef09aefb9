package unnamed;

import android.content.DialogInterface;
import android.plus.UpdateManager;

/**
 * 更新对话框的“取消”：关闭对话框
 */
public class UpdateCancelListener implements DialogInterface.OnClickListener {
	final UpdateManager manager;

	public UpdateCancelListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
