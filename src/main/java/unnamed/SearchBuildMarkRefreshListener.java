/*
 * When the user pulls to refresh, this schedules SearchBuildMarkStopRefreshRunnable to run 1500 ms
 * later and stop the spinner. No data is reloaded here.
 */
package unnamed;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.SearchBuildMarkActivity;

public class SearchBuildMarkRefreshListener implements
		SwipeRefreshLayout.OnRefreshListener {
	final SearchBuildMarkActivity activity;

	public SearchBuildMarkRefreshListener(SearchBuildMarkActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// new Handler() binds to the current thread's looper, which is the UI thread when
		// SwipeRefreshLayout calls onRefresh.
		new Handler().postDelayed(new SearchBuildMarkStopRefreshRunnable(this), 1500);
	}
}
