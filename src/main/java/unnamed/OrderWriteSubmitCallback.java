/*
 * Handles the reply to a single-course booking. On result "1", a free course calls
 * Utils.customToast with the success text. A paid course opens OrderPayActivity with the returned
 * order id, but only if that id is non-empty. In both cases Utils.sendBroadcast_order_over is
 * called and the form finishes. Any other result keeps the form open.
 */
package unnamed;

import android.content.Intent;
import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.OrderPayActivity;
import com.qh.ydb.normal.activity.OrderWriteActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

/**
 *	在线预约选课的提交回调
 */
public class OrderWriteSubmitCallback implements JsonTask.JsonCallBack {
	final OrderWriteActivity activity;

	public OrderWriteSubmitCallback(final OrderWriteActivity activity) {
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
				if (activity.isFreeCourse) {
					Utils.customToast(activity.context, "领课成功", 1);
				} else {
					String order_id = object.getString("data"); // 预约单Id
					// An empty data string skips the payment screen but still reaches the
					// broadcast and finish below.
					if (order_id != null && order_id.length() > 0) {
						Intent intent = new Intent(activity.context, OrderPayActivity.class);
						intent.putExtra("order_id", order_id);
						activity.startActivity(intent);
					}
				}
				// Runs for free and paid bookings alike, after any payment screen has been
				// started.
				Utils.sendBroadcast_order_over(activity.context);
				activity.finish();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}

}
