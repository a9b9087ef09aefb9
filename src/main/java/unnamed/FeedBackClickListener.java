/*
 * Forwards the tapped feedback row's position to the adapter's showPopListener. That listener must
 * be set before any tap.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.FeedBackAdapter;

public class FeedBackClickListener implements View.OnClickListener {

    private final int position;
    final FeedBackAdapter adapter;

    public FeedBackClickListener(FeedBackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.showPopListener.callback(position);
    }
}
