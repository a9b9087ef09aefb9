/*
 * Hands the tapped row's area to the adapter's static broadcast helper, with the key "user_area"
 * and the flag "1". The area string is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.AreaListAdapter;

public class AreaSelectClickListener implements View.OnClickListener {
    final AreaListAdapter adapter;
    private final String area;

    public AreaSelectClickListener(AreaListAdapter adapter, String area) {
        this.adapter = adapter;
        this.area = area;
    }

    @Override
    public void onClick(View v) {
        AreaListAdapter.sendBroadcast_updata_data(adapter.context, "user_area", area, "1");
    }
}
