/*
 * Handles the server's reply to a course booking for SelectCourseActivity. A result of "1" shows a
 * success toast and closes the screen; any other reply leaves it open.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.normal.activity.SelectCourseActivity;

import org.json.JSONObject;

public class BookingResultCallback implements JsonTask.JsonCallBack {
	final SelectCourseActivity activity;
	
	public BookingResultCallback(SelectCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			// Only the exact string "1" counts as success. A missing "result" key makes getString
			// throw, and the catch below only logs it.
			if (json.getString("result").equals("1")) {
				SM.toast(activity.context, "预定成功");
				activity.finish();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	/**
	 * Network failures do nothing, so the user sees no message.
	 */
	@Override
	public void getError(int mode) {
	}
}
