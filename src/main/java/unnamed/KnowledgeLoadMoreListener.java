/*
 * Load-more hook for the knowledge list's footer. It calls loadData with the date cursor that
 * KnowledgeCallBack advanced on the previous response.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.KnowledgeActivity;

public class KnowledgeLoadMoreListener implements ListViewWithAutoLoad.FootViewListener {

    final KnowledgeActivity activity;
    public KnowledgeLoadMoreListener(KnowledgeActivity outer){
        activity=outer;
    }
    @Override
    public void callback() {
        activity.loadData();
    }
}
