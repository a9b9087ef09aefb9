package unnamed;

import android.view.View;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;

/**
 * Books the trial lesson of the package group at the given position when tapped.
 */
public class TrialBookClickListener implements View.OnClickListener {

    private final int position;
    final HomeViewPagerListAdapter adapter;

    /**
     * position is fixed when the listener is made, so a reused row view needs a new listener for
     * its new position.
     */
    public TrialBookClickListener(HomeViewPagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.loadData(position);
    }
}
