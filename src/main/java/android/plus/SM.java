/*
 * Stateless helpers, mostly static, for default SharedPreferences values, toasts, hiding the
 * keyboard, screen metrics, version info, number and route formatting, asset copy, JPEG
 * re-compression and starting dial or crop intents. Errors in the version lookup, asset copy and
 * JPEG save are logged through Log4Trace and swallowed. Callers then get a default value or no
 * output file.
 */
package android.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * 常用工具：偏好存取、提示、屏幕、版本、图片
 */
public class SM {

	/**
	 * 读取字符串偏好，没有时返回"no_value"
	 */
	public static String spLoadString(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "no_value");
	}

	public static void spSaveString(Context context, String key, String value) {
		// commit writes synchronously and returns only after the write completes.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	// 没有时返回false
	public static boolean spLoadBoolean(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
	}

	public static void spSaveBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}

	public static void toast(Context context, String text) {
		toast(context, text, Toast.LENGTH_SHORT);
	}

	public static void toast(Context context, String text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * 隐藏软键盘
	 */
	public static void goneKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	// 屏幕宽度(px)
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	public static int dip2px(Context context, int dip) {
		// Rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 手机号检查：1开头的11位数字，不对时提示
	 */
	public static boolean checkPhone(Context context, String phone) {
		// matches requires the whole string to fit, so only "1" followed by exactly ten digits
		// passes; a leading "+86" or spaces fail.
		if (phone != null && phone.matches("1\\d{10}")) {
			return true;
		}
		toast(context, "请输入正确的手机号");
		return false;
	}

	// 文字是否为JSON对象
	public static boolean checkJson(String text) {
		try {
			// Parsing is only a test; any exception means the text is not a JSON object.
			new JSONObject(text);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static int getLocVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Log4Trace.show(e);
			// 0 here, and "" in getLocVersionName, stand for a failed package lookup.
			return 0;
		}
	}

	public static String getLocVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			Log4Trace.show(e);
			return "";
		}
	}

	/**
	 * 回到首页
	 */
	public static void goToIndex(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		// CLEAR_TOP with SINGLE_TOP: if the target is already in the task, the activities above it
		// finish and the existing instance gets onNewIntent instead of being recreated.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	// 打开拨号界面
	public static void goToCall(Context context, String phone) {
		context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}

	// 保留两位小数
	public static String getFormatMinDigits(double value) {
		// Locale.US keeps '.' as the decimal separator on any device locale; 3.14159 becomes
		// "3.14".
		return String.format(Locale.US, "%.2f", value);
	}

	/**
	 * 路线时长与距离，如 "1小时5分钟 | 2.3公里"
	 */
	public static String routeInfoFormat(int duration, int distance) {
		// Seconds round up to whole minutes: 3900 s gives 65 min and "1小时5分钟", 3600 s gives "1小时"
		// with no minute part, and 61 s gives 2 minutes.
		int minutes = (duration + 59) / 60;
		String time = minutes >= 60 ? minutes / 60 + "小时" + (minutes % 60 > 0 ? minutes % 60 + "分钟" : "") : minutes + "分钟";
		// 2345 m gives "2.3公里" and 999 m gives "999米".
		String dist = distance >= 1000 ? String.format(Locale.US, "%.1f公里", distance / 1000.0) : distance + "米";
		return time + " | " + dist;
	}

	/**
	 * 把assets中的文件复制到sd卡，已存在时不再复制
	 */
	public static void copyAssetsToSdcard(Context context, String assetName, String destPath) {
		File dest = new File(destPath);
		// Any existing file counts as already copied, whatever its contents.
		if (dest.exists()) {
			return;
		}
		try {
			InputStream in = context.getAssets().open(assetName);
			OutputStream out = new FileOutputStream(dest);
			byte[] buffer = new byte[8192];
			int n;
			// The loop stops when read returns -1 at the end of the stream.
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	/**
	 * 压缩保存为JPEG，src与dest可以相同
	 */
	public static void saveLowImage(String src, String dest, int quality) {
		// The whole bitmap is decoded before the output stream opens, so src and dest can be the
		// same path: the file has been fully read before FileOutputStream truncates it.
		Bitmap bitmap = BitmapFactory.decodeFile(src);
		if (bitmap == null) {
			return;
		}
		try {
			FileOutputStream out = new FileOutputStream(dest);
			bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
			out.close();
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		bitmap.recycle();
	}

	/**
	 * 调用系统裁剪，结果写入out
	 */
	public static void useSystemCrop(Context context, String src, String out, int size, double aspect, int requestCode) {
		// context must be an Activity, because the cropped result comes back through
		// startActivityForResult.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(src)), "image/*");
		intent.putExtra("crop", "true");
		// The aspect ratio is passed as integers scaled by 100: aspect 1.5 gives aspectX 150 and
		// aspectY 100, and size 300 gives outputY 300 / 1.5 = 200.
		intent.putExtra("aspectX", (int) (aspect * 100));
		intent.putExtra("aspectY", 100);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", (int) (size / aspect));
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(out)));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * 删除文件或整个文件夹
	 */
	public void deleteFile(File file) {
		// Children are removed first because a directory must be empty before it can be deleted;
		// listFiles is null for plain files, which skip straight to delete.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				deleteFile(f);
			}
		}
		file.delete();
	}
}
