/*
 * Handles the server's answer to a chosen venue. On "1" it copies the coordinates, name and
 * address from buildMarkSelectedData, adds the store_id returned by the server, returns the data
 * as a RESULT_OK result under "selectPlaceData" and finishes. Any other result shows a "not
 * selectable" toast and keeps the screen open.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

import org.json.JSONObject;

public class SelectPlaceConfirmCallback implements JsonTask.JsonCallBack {
	final SelectPlaceActivity activity;
	
	public SelectPlaceConfirmCallback(SelectPlaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				// An existing object is reused, so fields not set below keep their earlier values.
				if (activity.selectPlaceData == null) {
					activity.selectPlaceData = new SelectPlaceData();
				}
				
				// Requires buildMarkSelectedData to be set. Otherwise the NullPointerException is
				// only logged and the screen stays open with no toast.
				activity.selectPlaceData.setLatitude(activity.buildMarkSelectedData.getLbstag_latitude());
				activity.selectPlaceData.setLongitude(activity.buildMarkSelectedData.getLbstag_longitude());
				activity.selectPlaceData.setStore(activity.buildMarkSelectedData.getLbstag_name());
				// A missing data or store_id throws. The data fields set before it are kept, but
				// no result is returned.
				activity.selectPlaceData.setStore_id(json.getJSONObject("data").getString("store_id"));
				activity.selectPlaceData.setAddress(activity.buildMarkSelectedData.getAddress());
				
				Intent returnIntent = new Intent();
				// putExtra only accepts a Parcelable or Serializable object here, so the model
				// must be one of those.
				returnIntent.putExtra("selectPlaceData", activity.selectPlaceData);
				activity.setResult(Activity.RESULT_OK, returnIntent);
				activity.finish();
			} else {
				SM.toast(activity.context, "场地不可选");
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	@Override
	public void getError(int mode) {
	}
}
