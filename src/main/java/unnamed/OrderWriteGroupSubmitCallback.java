/*
 * Handles the server reply to a group-course booking. On result "1", a free course sets RESULT_OK,
 * finishes the form and calls Utils.customToast with the success text. A paid course sends the
 * data field as the order_id extra to OrderPayActivity and finishes the form. Any other result, or
 * a parse failure, leaves the form open; request errors are ignored.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.OrderPayActivity;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

/**
 *	在线预约团课的提交回调
 */
public class OrderWriteGroupSubmitCallback implements JsonTask.JsonCallBack {
	final OrderWriteGroupActivity activity;

	public OrderWriteGroupSubmitCallback(OrderWriteGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				if (activity.isFreeCourse) {
					// The result is set before finish so that the activity that started this form
					// receives RESULT_OK.
					activity.setResult(Activity.RESULT_OK);
					activity.finish();
					Utils.customToast(activity.context, "领课成功", 1);
				} else {
					// getString throws when data is missing, so the catch block logs the error and
					// the form stays open.
					String order_id = object.getString("data"); // 预约单Id

					Intent intent = new Intent(activity.context, OrderPayActivity.class);
					intent.putExtra("order_id", order_id);
					activity.startActivity(intent);
					activity.finish();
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
