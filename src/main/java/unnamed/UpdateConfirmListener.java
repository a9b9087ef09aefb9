/*
 * Handles the update dialog's confirm button. It dismisses the dialog, builds the target file path
 * on the UpdateManager and starts an AQuery download behind a progress dialog. When the download
 * finishes, InstallCallback opens the file with a package-archive view intent.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.plus.SM;
import android.plus.UpdateManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.io.File;

/**
 * 更新对话框的“下载”：把新版本下载到apk目录，完成后打开安装
 */
public class UpdateConfirmListener implements DialogInterface.OnClickListener {
	final UpdateManager manager;

	public UpdateConfirmListener(UpdateManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Context context = UpdateManager.getContext(manager);
		// apkName传入的是目录，这里补上文件名
		UpdateManager.setApkName(manager, UpdateManager.getApkName(manager) + "update_" + UpdateManager.getVersion(manager) + ".apk");
		UpdateManager.setFile(manager, new File(UpdateManager.getApkName(manager)));
		// Parent directories are created before the download writes to the file.
		UpdateManager.getFile(manager).getParentFile().mkdirs();

		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(UpdateManager.getTitle(manager));
		progressDialog.setMessage("正在下载");
		// The dialog is not cancelable, so the back key cannot dismiss the progress while the
		// download runs.
		progressDialog.setCancelable(false);
		UpdateManager.setAQuery(manager, new AQuery(context));
		UpdateManager.getAQuery(manager).progress(progressDialog).download(UpdateManager.getDownloadUrl(manager), UpdateManager.getFile(manager), new InstallCallback(context));
	}

	/**
	 * 下载完成后启动安装
	 */
	public static class InstallCallback extends AjaxCallback<File> {
		final Context context;

		public InstallCallback(Context context) {
			this.context = context;
		}

		@Override
		public void callback(String url, File file, AjaxStatus status) {
			// A null file means the download failed, so only a toast is shown.
			if (file == null) {
				SM.toast(context, "下载失败");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
			// NEW_TASK lets the install screen start from a context that may not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
