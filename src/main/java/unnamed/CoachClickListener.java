/*
 * Opens the coach detail screen for a home list item, passing its trainer id and type id as intent
 * extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.Home2ListViewAdapter;
import com.qh.ydb.model.HomeData;
import com.qh.ydb.normal.activity.Coach2Activity;

public class CoachClickListener implements View.OnClickListener {

    private final HomeData data;
    final Home2ListViewAdapter adapter;

    public CoachClickListener(Home2ListViewAdapter adapter, HomeData data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // A null item or an empty trainer id makes the tap do nothing, so rows without a coach
        // stay inert.
        if (data != null && data.getTrainer_id().length() > 0) {
            Intent intent = new Intent(adapter.context, Coach2Activity.class);
            intent.putExtra("trainer_id", data.getTrainer_id());
            intent.putExtra("type_id", data.getType_id());
            adapter.context.startActivity(intent);
        }
    }
}
