/*
 * Loads the course types for the single-course order form and preselects one. On result "1", the
 * data field is parsed into activity.courseTypes. The loop then picks the type whose id equals the
 * current typeId, or the first type if none matches, writes its name, id and price into the form,
 * and recomputes the total once. Parse failures are logged, and request errors are ignored.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.normal.activity.OrderWriteActivity;

import org.json.JSONObject;

/**
 * 在线预约选课的课程种类列表获取回调
 */
public class OrderWriteCourseTypesCallback implements JsonTask.JsonCallBack {
	final OrderWriteActivity activity;

	public OrderWriteCourseTypesCallback(final OrderWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			// Any other result leaves courseTypes and the form unchanged.
			if (object.getString("result").equals("1")) {
				activity.courseTypes = new Gson().fromJson(object.getString("data"),
						new OrderWriteCourseTypeListType(this).getType());
				// typeId must be non-null, because equals is called on it below; a null value
				// throws, and the exception is only logged.
				if (activity.courseTypes != null && activity.courseTypes.size() > 0) {
					/* 更新UI */
					for (int i = 0; i < activity.courseTypes.size(); i++) {
						// The item matching typeId is chosen; with no match the first item is, once
						// the last item has been checked.
						if (activity.typeId.equals(activity.courseTypes.get(i).getType_id())) {
							activity.courseNameView.setText(activity.courseTypes.get(i).getName());
							activity.typeId = activity.courseTypes.get(i).getType_id();
							activity.coursePrice = Integer.parseInt(activity.courseTypes.get(i).getPrice());
						} else if (i < activity.courseTypes.size() - 1) {
							continue;
						} else {
							// Example: with ids [a, b, c] and typeId "x", i=0 and i=1 continue,
							// and i=2 reaches this branch, so item 0 is chosen. With typeId "b",
							// i=1 matches above, and the loop ends before reaching here.
							activity.courseNameView.setText(activity.courseTypes.get(0).getName());
							activity.typeId = activity.courseTypes.get(0).getType_id();
							activity.coursePrice = Integer.parseInt(activity.courseTypes.get(0).getPrice());
						}
						/* 计算总费用 */
						activity.countOverAllMoney();
						// Ending the loop after the first selection means countOverAllMoney runs
						// exactly once for a non-empty list.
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
