/*
 * Scroll listener that drives the auto-loading list's callbacks through fields shared with that
 * list. It fires the footer load when scrolling stops at the last row, reports each scroll stop,
 * and reports how far the first row has scrolled.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;
import android.view.View;
import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {
	final ListViewWithAutoLoad listView;
	public ListScrollListener(ListViewWithAutoLoad listView){
		this.listView = listView;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滑动到底部时加载更多
		if (listView.pass
				&& scrollState == SCROLL_STATE_IDLE
				&& view.getLastVisiblePosition() == view.getCount() - 1
				&& listView.checkBottom) {
			if (listView.footViewListener != null) {
				// Clearing pass blocks further bottom loads until it is set back; this listener
				// never sets it to true.
				listView.pass = false;
				listView.footViewListener.callback();
			}
		}
		if (listView.scrollStopListener != null) {
			listView.scrollStopListener.callback(
					scrollState == SCROLL_STATE_IDLE, listView.fastScroll);
			// fastScroll is reported and then reset on idle, so each stop reports it only once.
			if (scrollState == SCROLL_STATE_IDLE)
				listView.fastScroll = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (listView.scrollFirstViewListener != null) {
			View v = view.getChildAt(0);
			if (v != null) {
				if (view.getFirstVisiblePosition() == 0) {
					// Example: for a 200 px first row scrolled up 150 px, 150 > 100 gives (100,
					// 50); scrolled 60 px gives (200, 0); past row 0 gives (200, 200).
					if (Math.abs(v.getTop()) > v.getHeight() / 2)
						listView.scrollFirstViewListener.callback(v.getHeight() / 2,
								Math.abs(v.getTop()) - v.getHeight() / 2);
					else
						listView.scrollFirstViewListener.callback(v.getHeight(),
								0);
				} else
					listView.scrollFirstViewListener.callback(v.getHeight(),
							v.getHeight());
			}
		}
	}
}
