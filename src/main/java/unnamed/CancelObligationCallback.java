/*
 * Handles the server reply to a cancel request from the obligation list. When the JSON field
 * result equals "1", it shows a success toast, refreshes the adapter and fires the adapter's
 * upobligationdatalistener callback. Bad JSON or a missing result field is caught and logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.adapter.OrderManageObligationAdapter;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

//取消预定的 的回调
public class CancelObligationCallback implements JsonTask.JsonCallBack{

	final OrderManageObligationAdapter adapter ;
	
	public CancelObligationCallback(OrderManageObligationAdapter adapter) {
		this.adapter = adapter ;
	}

	@Override
	public void getJsonCallBack(int mode, String json) {
		try {
			JSONObject jsonDatas = new JSONObject(json);
			if(jsonDatas.getString("result").equals("1")){
				Utils.customToast(adapter.context, "取消成功", 1);
				adapter.notifyDataSetChanged();
				adapter.upobligationdatalistener.callBack();
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	/**
	 * Request errors are ignored, so a failed cancel gives the user no feedback.
	 */
	@Override
	public void getError(int mode) {
	}
}
