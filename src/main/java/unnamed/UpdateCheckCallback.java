/*
 * Passes the version, title, context and url fields of the update-check reply to UpdateManager,
 * together with a fixed apk folder on external storage.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.UpdateManager;

import com.qh.ydb.normal.activity.TabHostActivity;

import org.json.JSONObject;

/**
 * 定义接口方法回调类
 * 
 * 
 */
public class UpdateCheckCallback implements JsonTask.JsonCallBack {
	final TabHostActivity activity;
	
	public UpdateCheckCallback(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			new UpdateManager(activity.context, json.getString("version"), json
					.getString("title"), json.getString("context"), json
					.getString("url"), "/sdcard/ydb/apk/");
		} catch (Exception ex) {
			// A missing field throws before UpdateManager is built, so no update is offered and
			// the error is only logged.
			Log4Trace.show(ex);
		}
	}

	@Override
	public void getError(int mode) {

	}
}
