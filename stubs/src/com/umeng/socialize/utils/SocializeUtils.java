// Stand-in for the share SDK's helpers: error report (logged) and quiet dialog close.
package com.umeng.socialize.utils;

import android.app.Dialog;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SocializeUtils {

	public static void errorHanding(Context context, SHARE_MEDIA media, int status) {
		Log.d("share", "error " + status + " for " + media);
	}

	public static void safeCloseDialog(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}
}
