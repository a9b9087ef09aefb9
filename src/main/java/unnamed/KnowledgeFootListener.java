/*
 * Footer listener that loads more knowledge items, using the date cursor that
 * KnowledgeDataCallback set from the last item's row_time.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.fragment.KnowledgeFragment;

public class KnowledgeFootListener implements ListViewWithAutoLoad.FootViewListener {
	final KnowledgeFragment knowledgeFragment;
	
	public KnowledgeFootListener(KnowledgeFragment knowledgeFragment) {
		this.knowledgeFragment = knowledgeFragment;
	}

	@Override
	public void callback() {
		knowledgeFragment.loadData();
	}
}
