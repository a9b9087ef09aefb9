/*
 * Footer callback that loads more system messages. The page requested is whatever page the
 * activity's adapter currently holds.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.SystemMessageActivity;

public class SystemMessageLoadMoreListener implements ListViewWithAutoLoad.FootViewListener {
	final SystemMessageActivity activity;
	
	public SystemMessageLoadMoreListener(SystemMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void callback() {
		SystemMessageActivity.loadMessagesOf(activity);
	}
}
