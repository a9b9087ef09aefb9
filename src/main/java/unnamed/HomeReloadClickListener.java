package unnamed;

import android.view.View;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;

/**
 * Reloads the list data for the given position when tapped.
 */
public class HomeReloadClickListener implements View.OnClickListener {

    private final int position;
    final HomeViewPagerListAdapter adapter;

    public HomeReloadClickListener(HomeViewPagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.loadData(position);
    }
}
