/*
 * Pull-to-refresh handler. It resets the adapter to page 1 before loadData(), so
 * TrainerListCallback replaces the rows instead of appending them.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.fragment.TrainerFragment;

public class TrainerRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener {
    final TrainerFragment fragment;

    public TrainerRefreshListener(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.adapter.setPage(1);// 下拉时，当前页数为1
        this.fragment.loadData();
    }
}
