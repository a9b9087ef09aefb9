/*
 * Loads the course types for the group-course order form. On result "1", the data field is parsed
 * into activity.courseTypes, and the first type's name, id and price are written into the form,
 * followed by one total recount. Any typeId already set is ignored. Parse failures are logged, and
 * request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;

import org.json.JSONObject;

/**
 *	团课的课程种类列表
 */
public class OrderWriteGroupCourseTypesCallback implements JsonTask.JsonCallBack {
	final OrderWriteGroupActivity activity;

	public OrderWriteGroupCourseTypesCallback(OrderWriteGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				activity.courseTypes = new Gson().fromJson(object.getString("data"),
						new OrderWriteGroupCourseTypeListType(this).getType());
				if (activity.courseTypes != null && activity.courseTypes.size() > 0) {
					/* 更新UI */
					for (int i = 0; i < activity.courseTypes.size(); i++) {
						// The loop body ends with break, so only index 0 is read. No match against
						// typeId is tried.
						activity.courseNameView.setText(activity.courseTypes.get(i).getName());
						activity.typeId = activity.courseTypes.get(i).getType_id();
						// If the price is not an integer, the name and typeId are already updated
						// but the total is not recomputed.
						activity.coursePrice = Integer.parseInt(activity.courseTypes.get(i).getPrice());
						/* 计算总费用 */
						activity.countOverAllMoney();
						// The first type is the one chosen.
						break;
					}
				}
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
