/*
 * Receives the JSON reply to a profile update. A successful result makes no UI change, and a reply
 * that cannot be parsed, or that lacks a result field, is only logged. Request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.PersonActivity;

import org.json.JSONObject;

public class PersonUpdateCallback implements JsonTask.JsonCallBack {
	final PersonActivity activity;

	public PersonUpdateCallback(final PersonActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}

	}

	@Override
	public void getError(int id) {
	}
}
