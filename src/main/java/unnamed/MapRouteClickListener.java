/*
 * Opens the route display for the tapped route option. It sends the option's position and copies
 * the four coordinates from the hosting activity's own intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.MapRouteSelectAdapter;
import com.qh.ydb.normal.activity.MapRouteShowActivity;

public class MapRouteClickListener implements View.OnClickListener {

    private final int position;
    final MapRouteSelectAdapter adapter;

    public MapRouteClickListener(MapRouteSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, MapRouteShowActivity.class);
        intent.putExtra("position", position);
        // The context must be an Activity, or the cast throws. A coordinate missing from the
        // starting intent is passed on as 0, and the coordinates are read again on every tap
        // rather than stored.
        intent.putExtra("latLng_me_latitude", ((Activity) adapter.context).getIntent().getDoubleExtra("latLng_me_latitude", 0));
        intent.putExtra("latLng_me_longitude", ((Activity) adapter.context).getIntent().getDoubleExtra("latLng_me_longitude", 0));
        intent.putExtra("latLng_client_latitude", ((Activity) adapter.context).getIntent().getDoubleExtra("latLng_client_latitude", 0));
        intent.putExtra("latLng_client_longitude", ((Activity) adapter.context).getIntent().getDoubleExtra("latLng_client_longitude", 0));
        adapter.context.startActivity(intent);
    }
}
