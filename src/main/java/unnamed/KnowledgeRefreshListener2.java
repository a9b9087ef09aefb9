package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.fragment.KnowledgeFragment;

public class KnowledgeRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {
	final KnowledgeFragment knowledgeFragment;
	
	public KnowledgeRefreshListener2(KnowledgeFragment knowledgeFragment) {
		this.knowledgeFragment = knowledgeFragment;
	}

	@Override
	public void onRefresh() {
		knowledgeFragment.date = "";
		knowledgeFragment.loadData();
	}
}
