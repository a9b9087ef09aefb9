/*
 * Handles the discount-code submission reply for WriteDiscountCodeActivity. A "result" of "1"
 * shows a success toast, and any other value shows a toast saying the code has expired.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.WriteDiscountCodeActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

/**
 * 定义接口方法回调类
 * 
 * 
 */
public class DiscountCodeCallback implements JsonTask.JsonCallBack {
	final WriteDiscountCodeActivity activity;
	
	//构造
	public DiscountCodeCallback(WriteDiscountCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				// Style 1 here and style 2 below are passed to the same toast helper.
				Utils.customToast(activity.context, "提交成功", 1);
			} else {
				Utils.customToast(activity.context, "优惠码已失效",
						2);
			}
		} catch (Exception ex) {
			// A reply that is not valid JSON, or has no "result" field, shows no toast and is only
			// logged.
			Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
		}
	}

	/**
	 * Request errors give the user no message.
	 */
	@Override
	public void getError(int mode) {
	}
}
