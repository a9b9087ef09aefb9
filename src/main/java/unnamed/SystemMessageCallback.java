/*
 * Hands system-message replies to SystemMessageActivity.handleResponseOf. On a network error it
 * only stops the refresh spinner.
 */
package unnamed;

import android.plus.JsonTask;

import com.qh.ydb.normal.activity.SystemMessageActivity;

public class SystemMessageCallback implements JsonTask.JsonCallBack {
	final SystemMessageActivity activity;
	
	public SystemMessageCallback(SystemMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void getJsonCallBack(int mode, String result) {
		SystemMessageActivity.handleResponseOf(activity, result);
	}
	
	@Override
	public void getError(int mode) {
		// Without this, the pull-to-refresh indicator would keep spinning after a failed request.
		activity.refreshLayout.setRefreshing(false);
	}
}
