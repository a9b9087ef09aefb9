/*
 * Searches transit routes between the two positions passed in by the map screen and shows them in
 * a list. onCreate rebuilds both points from the four double extras and starts a transit search
 * for the user's city. MapRouteSelectResultListener, given this activity, receives the results;
 * the list and empty view are public, so classes given this activity can reach them.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.qh.ydb.adapter.MapRouteSelectAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import unnamed.MapRouteSelectResultListener;

public class MapRouteSelectActivity extends Activity implements View.OnClickListener {
    public Context context = this;
    private RoutePlanSearch routeSearch = null;
    public ListView routeListView;
    public RelativeLayout emptyLayout;
    MapRouteSelectAdapter adapter;
    LatLng meLatLng, clientLatLng;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The search object is released when the screen closes.
        if (routeSearch != null)
            routeSearch.destroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_route_select);

        // A missing extra defaults to 0.0, so an absent value becomes a latitude or longitude of
        // zero rather than an error.
        meLatLng = new LatLng(
                getIntent().getDoubleExtra("latLng_me_latitude", 0.0),
                getIntent().getDoubleExtra("latLng_me_longitude", 0.0));
        clientLatLng = new LatLng(
                getIntent().getDoubleExtra("latLng_client_latitude", 0.0),
                getIntent().getDoubleExtra("latLng_client_longitude", 0.0));

        emptyLayout = (RelativeLayout) findViewById(R.id.layout_nodata);
        routeListView = (ListView) findViewById(R.id.listView);
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new MapRouteSelectResultListener(this));
        PlanNode stNode = PlanNode.withLocation(meLatLng);
        PlanNode enNode = PlanNode.withLocation(clientLatLng);
        // The city name stored for the user is sent with the search, along with both points.
        routeSearch.transitSearch(new TransitRoutePlanOption().from(stNode).to(enNode)
                .city(Utils.get_user_city_name(context)));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                this.finish();
                break;
        }
    }
}
