/*
 * Compares a server version number with the installed version code and, when the server's is
 * higher, shows a non-cancelable dialog whose download and cancel buttons are handled by listener
 * classes given this manager. The constructor runs the check at once, so creating an instance is
 * what triggers the prompt. Static accessors let those listeners read the stored context, version,
 * title, link and apk name, and store the AQuery and File they use.
 */
package android.plus;

import android.app.AlertDialog;
import android.content.Context;

import com.androidquery.AQuery;

import java.io.File;

import unnamed.UpdateCancelListener;
import unnamed.UpdateConfirmListener;

/**
 * 检查程序更新
 */
public class UpdateManager {

	private AQuery aQuery;
	private File file; // 保存的文件
	private Context context;// 上下文
	private String version; // 版本号
	private String title; // 提示更新消息标题
	private String message; // 提示更新消息内容
	private String downloadUrl; // 下载链接
	private String apkName;

	// 供“下载”与“取消”按键的监听器访问
	public static Context getContext(UpdateManager manager) {
		return manager.context;
	}

	public static void setAQuery(UpdateManager manager, AQuery aQuery) {
		manager.aQuery = aQuery;
	}

	public static AQuery getAQuery(UpdateManager manager) {
		return manager.aQuery;
	}

	public static void setFile(UpdateManager manager, File file) {
		manager.file = file;
	}

	public static File getFile(UpdateManager manager) {
		return manager.file;
	}

	public static String getVersion(UpdateManager manager) {
		return manager.version;
	}

	public static String getTitle(UpdateManager manager) {
		return manager.title;
	}

	public static String getDownloadUrl(UpdateManager manager) {
		return manager.downloadUrl;
	}

	public static void setApkName(UpdateManager manager, String apkName) {
		manager.apkName = apkName;
	}

	public static String getApkName(UpdateManager manager) {
		return manager.apkName;
	}

	/**
	 * 构造函数：初始化版本信息并检查更新
	 */
	public UpdateManager(Context context, String version, String title, String message, String downloadUrl, String apkName) {
		this.context = context;
		this.version = version;
		this.title = title;
		this.message = message;
		this.downloadUrl = downloadUrl;
		this.apkName = apkName;
		checkUpdate();
	}

	/**
	 * 检查版本更新
	 */
	public void checkUpdate() {

		// ------------判断当前版本是否为新版本----------
		if (version == null || version.equals("") || Integer.valueOf(version) <= SM.getLocVersionCode(context)) {
			return;
		}
		// 注册一个Dialog的框对象，给于用户提示
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title); // 标题
		builder.setMessage(message); // 内容
		builder.setCancelable(false); // 不可以用其他地方取消
		builder.setPositiveButton("下载", new UpdateConfirmListener(this));// 初始化“下载”按键

		builder.setNegativeButton("取消", new UpdateCancelListener(this));// 初始化“取消”按键
		builder.show(); // 显示它

	}
}
