/*
 * Response handler for JsonTask requests made through AQuery. It saves any cookies from the
 * response, logs the request, closes the task's progress dialog, and then hands an HTTP 200 body
 * to the task's JsonCallBack. Any other status goes to getError. Every value it needs (context,
 * URL, params, dialog, callback, mode) is read from the shared JsonTask.
 */
package unnamed;

import android.app.Activity;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;

import java.net.HttpURLConnection;

import org.apache.http.cookie.Cookie;

public class JsonRequestCallback extends AjaxCallback<String> {
	final JsonTask task;
	private final boolean isPost;
	
	public JsonRequestCallback(JsonTask task, boolean isPost) {
		this.task = task;
		this.isPost = isPost;
	}
	
	@Override
	public void callback(String url, String object, AjaxStatus status) {
		handleResponse(url, object, status);
	}
	
	@SuppressWarnings("deprecation")
	public void handleResponse(String url, String result, AjaxStatus status) {
		// Cookies are joined as " a=1; b=2;" and the leading space is dropped before saving,
		// giving "a=1; b=2;". The stored "Cookie" value changes only when the response carries
		// cookies.
		if (!status.getCookies().isEmpty() && status.getCookies().size() > 0) {
			StringBuffer sb = new StringBuffer();
			for(Cookie cookie : status.getCookies()){
				sb.append(" " + cookie.getName() + "=" + cookie.getValue() + ";");
			}
			SM.spSaveString(task.context, "Cookie", sb.toString().length() > 1 ? sb.toString().substring(1) : sb.toString());
		}

    	Log4Trace.i("Request URL:");
    	Log4Trace.d(task.fullUrl);
        if (!isPost) {
        	Log4Trace.i("Request Method:GET");
        } else {
        	Log4Trace.i("Request Method:POST");
        }
        Log4Trace.d(String.valueOf(task.params));

		// The dialog is closed only if the context, which is cast to Activity and must be one, is
		// not finishing. A failed dismiss is logged so the callback below still runs.
		if (task.showProgress && task.progressDialog != null && task.progressDialog.isShowing()) {
			if (task.context != null && !((Activity)task.context).isFinishing()) {
				try {
					task.progressDialog.dismiss();
				} catch (Exception e) {
					Log4Trace.show(e);
				}
			}
		}
		
		if (status.getCode() == HttpURLConnection.HTTP_OK) {
			// A leading byte-order mark U+FEFF would break JSON parsing in the callbacks, so it is
			// removed first.
			if (result != null && result.startsWith("\uFEFF")) {
				result = result.substring(1);
			}
			
			Log4Trace.i("Response:");
			Log4Trace.d(result);
			
			if (task.callBack != null) {
				// The task's mode is passed back so one callback can tell which request the body
				// answers.
				task.callBack.getJsonCallBack(task.mode, result);
			}
		} else {
			//没有请求到数据
			Log4Trace.show("Error:" + status.getCode());
			// Every non-200 code, including redirects, goes to getError with the same mode; the
			// body is not passed on.
			if (task.callBack != null) {
				task.callBack.getError(task.mode);
			}
		}
		
		Log4Trace.v("... ...");
		Log4Trace.v(" ");
	}
}
