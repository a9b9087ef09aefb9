package unnamed;

import android.view.View;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;

/**
 * Books again; the same booking as TrialBookClickListener for the given position.
 */
public class TrialRebookClickListener implements View.OnClickListener {

    private final int position;
    final HomeViewPagerListAdapter adapter;

    public TrialRebookClickListener(HomeViewPagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Makes the same adapter.loadData(position) call as TrialBookClickListener; any different
        // outcome comes from the adapter.
        adapter.loadData(position);
    }
}
