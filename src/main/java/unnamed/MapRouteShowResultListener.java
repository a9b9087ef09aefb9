/*
 * Draws one chosen transit route on the route detail screen. On success it takes the route line at
 * the activity's position and writes its title and time/distance into two text views. It appends
 * one grey text row per step to the route layout, then overlays the line on the map, zooms to it
 * and makes the map view visible. Error results change nothing, and walking and driving results
 * are ignored.
 */
package unnamed;

import android.graphics.Color;
import android.plus.SM;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.MapRouteShowActivity;
import com.qh.ydb.utils.Utils;

import java.util.List;

public class MapRouteShowResultListener implements OnGetRoutePlanResultListener {

    final MapRouteShowActivity mapRouteShowActivity;

    public MapRouteShowResultListener(MapRouteShowActivity mapRouteShowActivity) {
        this.mapRouteShowActivity = mapRouteShowActivity;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

        if (transitRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {

            // position must fall inside the returned list. An index past its end throws, and
            // nothing here catches it.
            TransitRouteLine transitRouteLine = transitRouteResult.getRouteLines().get(mapRouteShowActivity.position);

            ((TextView) mapRouteShowActivity.findViewById(R.id.txt_01)).setText(Utils.baidu_route_title(transitRouteLine));

            ((TextView) mapRouteShowActivity.findViewById(R.id.txt_02)).setText(Utils.baidu_route_time_and_distance(transitRouteLine));


            List<TransitRouteLine.TransitStep> transitSteps = transitRouteLine.getAllStep();

            // Rows are added to whatever the layout already holds, one row for each step in order.
            for (TransitRouteLine.TransitStep step : transitSteps) {

                TextView contentView = new TextView(mapRouteShowActivity.context);

                contentView.setText(step.getInstructions());

                contentView.setTextColor(Color.parseColor("#999999"));
                // setTextSize with a bare number uses sp, so this is 13sp. The same padding value
                // goes on all four sides.
                contentView.setTextSize(13);
                contentView.setPadding(SM.dip2px(mapRouteShowActivity.context, 10), SM.dip2px(mapRouteShowActivity.context, 10), SM.dip2px(mapRouteShowActivity.context, 10), SM.dip2px(mapRouteShowActivity.context, 10));
                mapRouteShowActivity.layoutRouteRoot.addView(contentView);
            }

            TransitRouteOverlay overlay = new TransitRouteOverlay(MapRouteShowActivity.getBaiduMap(mapRouteShowActivity));
            // The overlay also becomes the map's marker click listener before its markers are
            // added.
            MapRouteShowActivity.getBaiduMap(mapRouteShowActivity).setOnMarkerClickListener(overlay);
            overlay.setData(transitRouteLine);
            overlay.addToMap();
            // zoomToSpan follows addToMap so the camera fits the route just drawn. The map view is
            // made visible last.
            overlay.zoomToSpan();
            MapRouteShowActivity.getMapView(mapRouteShowActivity).setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }
}
