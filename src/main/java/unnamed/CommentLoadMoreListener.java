/*
 * When the auto-loading list reaches its footer, asks AllCommentActivity to load again; the
 * adapter's page counter decides which page that is.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.AllCommentActivity;

public class CommentLoadMoreListener implements ListViewWithAutoLoad.FootViewListener{

	final AllCommentActivity activity  ;
	
	public CommentLoadMoreListener(AllCommentActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void callback() {
		activity.loadData() ;
	}
}
