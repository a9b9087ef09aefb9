/*
 * Receives route-plan search results for the route selection screen and acts only on transit
 * results. A successful search fills the activity's route list with every returned route line. Any
 * other error value shows the empty layout. The walking and driving callbacks are empty, so only
 * transit searches change this screen.
 */
package unnamed;

import android.view.View;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.qh.ydb.adapter.MapRouteSelectAdapter;
import com.qh.ydb.normal.activity.MapRouteSelectActivity;

public class MapRouteSelectResultListener implements OnGetRoutePlanResultListener {

    final MapRouteSelectActivity mapRouteSelectActivity;

    public MapRouteSelectResultListener(MapRouteSelectActivity mapRouteSelectActivity) {
        this.mapRouteSelectActivity = mapRouteSelectActivity;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        // Any error other than NO_ERROR, or none at all, shows the empty layout.
        if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //create adapter
            mapRouteSelectActivity.routeListView.setAdapter(new MapRouteSelectAdapter(mapRouteSelectActivity.context, transitRouteResult.getRouteLines()));
        } else {

            //no route
            mapRouteSelectActivity.emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }
}
