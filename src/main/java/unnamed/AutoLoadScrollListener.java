/*
 * Scroll listener for the auto-loading grid. It fires the grid's foot-view callback when scrolling
 * stops with the last item visible, and it reports every scroll-state change to an optional
 * scroll-stop listener. It reads and writes the grid's pass and fastFling flags, so those fields
 * are state shared between this listener and the grid.
 */
package unnamed;

import android.plus.GridViewWithAutoLoad;
import android.widget.AbsListView;

public class AutoLoadScrollListener implements AbsListView.OnScrollListener {

    final GridViewWithAutoLoad gridView;

    public AutoLoadScrollListener(GridViewWithAutoLoad outer){
        gridView=outer;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (gridView.pass && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (gridView.checkBottom && gridView.footViewListener != null) {
                // pass is cleared before the callback, so later idle events at the bottom start no
                // second load until pass is set to true again.
                gridView.pass = false;
                gridView.footViewListener.callback();
            }
        }
        if (gridView.scrollStopListener != null)
        {
            gridView.scrollStopListener.callback(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE, gridView.fastFling);
            // The fling flag is reported first and then reset on idle, so each stop reports it
            // only once.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) gridView.fastFling = false;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
