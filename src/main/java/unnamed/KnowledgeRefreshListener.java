/*
 * Pull-to-refresh handler that clears the date cursor before loading, so KnowledgeCallBack treats
 * the response as a first page and replaces the list.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.KnowledgeActivity;

public class KnowledgeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final KnowledgeActivity activity;
    public KnowledgeRefreshListener(KnowledgeActivity outer){
        activity=outer;
    }
    @Override
    public void onRefresh() {
        activity.date="";
        activity.loadData();
    }
}
