/*
 * Handles the JSON reply for the course booking list and updates the OrderSelectCourseActivity's
 * adapter, no-data view, refresh spinner and list footer. A reply whose result is "1" has its data
 * field parsed by Gson into a list, through OrderSelectCourseListType; any other result leaves the
 * rows as they were. A parse failure is logged, and the spinner and footer are still reset; a
 * request error stops the spinner and shows the no-data view.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.OrderSelectCourseData;
import com.qh.ydb.normal.activity.OrderSelectCourseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 预约选课的Loader回调类
 */
public class OrderSelectCourseCallback implements JsonTask.JsonCallBack {
	final OrderSelectCourseActivity activity;

	public OrderSelectCourseCallback(final OrderSelectCourseActivity activity) {
		super();
		this.activity = activity;
	}

	/* (non-Javadoc)
	 * @see android.plus.JsonTask.JsonCallBack#getJsonCallBack(int, java.lang.String)
	 */
	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				// Gson can return null here, for example when data holds "null". The check below
				// then shows the no-data view but leaves the adapter's old rows in place.
				ArrayList<OrderSelectCourseData> courses = new Gson().fromJson(object.getString("data"), new OrderSelectCourseListType(this).getType());
				// An empty list clears the rows and shows the no-data view.
				activity.noDataLayout.setVisibility(courses != null && courses.size() > 0 ? View.GONE : View.VISIBLE);
				if (courses != null) {
					activity.adapter.setDatas(courses);
					activity.adapter.notifyDataSetChanged();
				}
			}
			// Runs for every response, so the spinner stops whether or not the request
			// succeeded.
			activity.refreshLayout.setRefreshing(false);
			activity.listView.removeFootView();
		} catch (Exception e) {
			// The catch block repeats both UI resets, because an exception thrown earlier in the
			// try block skips them.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			activity.refreshLayout.setRefreshing(false);
			activity.listView.removeFootView();
		}
	}

	/* (non-Javadoc)
	 * @see android.plus.JsonTask.JsonCallBack#getError(int)
	 */
	@Override
	public void getError(int id) {
		// On a request error the list footer is left in place; only the spinner and the no-data
		// view change.
		activity.refreshLayout.setRefreshing(false);
		activity.noDataLayout.setVisibility(View.VISIBLE);
	}

}
