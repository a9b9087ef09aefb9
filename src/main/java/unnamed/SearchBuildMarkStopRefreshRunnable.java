/*
 * Stops the refresh spinner on the activity owned by the listener that scheduled it.
 */
package unnamed;

class SearchBuildMarkStopRefreshRunnable implements Runnable {
	final SearchBuildMarkRefreshListener listener;

	SearchBuildMarkStopRefreshRunnable(final SearchBuildMarkRefreshListener searchBuildMarkRefreshListener) {
		listener = searchBuildMarkRefreshListener;
	}

	@Override
	public void run() {
		listener.activity.refreshLayout.setRefreshing(false);
	}
}
