package unnamed;

import android.view.View;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;

/**
 * Retry handler; same reload as HomeReloadClickListener for the given position.
 */
public class HomeReloadRetryClickListener implements View.OnClickListener {

    private final int position;
    final HomeViewPagerListAdapter adapter;

    public HomeReloadRetryClickListener(HomeViewPagerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.loadData(position);
    }
}
