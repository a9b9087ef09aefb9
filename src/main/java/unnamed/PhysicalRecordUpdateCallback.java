/*
 * Reports the result of a physical record update through Utils.customToast: the success text for
 * result "1", and the failure text for any other result. Malformed replies are only logged, and
 * request errors show nothing.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.PhysicalRecordActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

public class PhysicalRecordUpdateCallback implements JsonTask.JsonCallBack {
	final PhysicalRecordActivity activity;

	public PhysicalRecordUpdateCallback(final PhysicalRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				Utils.customToast(activity.context, "更新成功", 1);
			} else {
				Utils.customToast(activity.context, "更新失败", 2);
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
