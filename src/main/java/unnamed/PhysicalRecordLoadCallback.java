/*
 * Loads a physical record. On result "1", the data field is parsed into PhysicalData. Its base
 * info is passed to activity.show, and its analysis list goes into analysisAdapter. A
 * PhysicalRecordRefreshRunnable is then posted to the main looper to reveal the views. For any
 * other result, the server's msg is passed to SM.toast; parse failures are logged.
 */
package unnamed;

import android.os.Handler;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.ydb.model.PhysicalData;
import com.qh.ydb.normal.activity.PhysicalRecordActivity;

import org.json.JSONObject;

public class PhysicalRecordLoadCallback implements	JsonTask.JsonCallBack {
	final PhysicalRecordActivity activity;

	public PhysicalRecordLoadCallback(final PhysicalRecordActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				PhysicalData physical = new Gson().fromJson(object.getString("data"), new PhysicalDataType(this).getType());
				if (physical != null) {
					activity.show(physical.getBase()); // 更新基本信息
					activity.analysisAdapter.setDatas(physical.getAnalysis()); // 更新训练建议
					activity.analysisAdapter.notifyDataSetChanged(); // 更新训练建议adapter
				} 
				// This is posted even when physical is null, so the views appear after every
				// result of "1". Using the main looper keeps the view changes on the UI thread.
				new Handler(activity.context.getMainLooper()).post(new PhysicalRecordRefreshRunnable(this));
			} else {
				// getString throws if msg is absent; the catch block then only logs the error.
				SM.toast(activity.context, object.getString("msg"));
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
