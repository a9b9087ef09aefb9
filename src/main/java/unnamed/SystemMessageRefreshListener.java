/*
 * Pull-to-refresh handler. Setting the adapter page back to 1 before reloading makes the first
 * page load again rather than the next one.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.SystemMessageActivity;

public class SystemMessageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final SystemMessageActivity activity;
	
	public SystemMessageRefreshListener(SystemMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onRefresh() {
		activity.adapter.setPage(1);
		SystemMessageActivity.loadMessagesOf(activity);
	}
}
