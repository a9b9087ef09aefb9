/*
 * Swipe-to-refresh handler for the comment list. It restarts loading from the first page.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.AllCommentActivity;

//刷新数据
public class CommentRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

	final AllCommentActivity activity  ;
	
	public CommentRefreshListener(AllCommentActivity activity) {
		this.activity = activity ;	
	}

	@Override
	public void onRefresh() {
		// The page is reset before loadData, so CommentJsonCallback sees page 1 and replaces the
		// list instead of appending to it.
		activity.adapter.setPage(1);
		activity.loadData();	
	}
}
