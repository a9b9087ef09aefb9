/*
 * When the auto-loading list reaches its footer, asks the trainer fragment to fetch more through
 * loadData(), which continues from the adapter's current page.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.fragment.TrainerFragment;

public class TrainerFootViewListener implements ListViewWithAutoLoad.FootViewListener {
    final TrainerFragment fragment;

    public TrainerFootViewListener(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void callback() {
        this.fragment.loadData();
    }
}
