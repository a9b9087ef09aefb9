/*
 * Pull-to-refresh handler that clears the date cursor before reloading, so KnowledgeDataCallback
 * treats the reply as a first load and replaces the list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.fragment.KnowledgeFragment;

public class KnowledgeDataRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	final KnowledgeFragment knowledgeFragment;
	
	public KnowledgeDataRefreshListener(KnowledgeFragment knowledgeFragment) {
		this.knowledgeFragment = knowledgeFragment;
	}

	@Override
	public void onRefresh() {
		knowledgeFragment.date = "";
		knowledgeFragment.loadData();
	}
}
