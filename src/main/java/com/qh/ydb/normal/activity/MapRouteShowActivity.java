/*
 * Shows a Baidu map and runs a public-transit route search from the user's position to a client's
 * position, both read from the launching intent. onCreate reads the coordinates, creates the
 * RoutePlanSearch and starts the search, passing results to a MapRouteShowResultListener built on
 * this activity. The static getters give outside code the private map fields. The MapView follows
 * the activity's pause, resume and destroy, and the search object is destroyed with it. Clicks
 * close the screen or fold and unfold the route panel.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import unnamed.MapRouteShowResultListener;

public class MapRouteShowActivity extends Activity implements View.OnClickListener {
	public Context context = this;
	ImageView imgArrow;
	private MapView mapView;
	private BaiduMap baiduMap;
	private RoutePlanSearch routePlanSearch = null;
	LatLng meLatLng;
	LatLng clientLatLng;
	public LinearLayout layoutRouteRoot;
	public int position;

	public static MapView getMapView(MapRouteShowActivity act) {
		return act.mapView;
	}

	public static BaiduMap getBaiduMap(MapRouteShowActivity act) {
		return act.baiduMap;
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		// routePlanSearch is assigned in onCreate, so it is non-null here once creation has run.
		routePlanSearch.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_route_show);
		imgArrow = (ImageView) findViewById(R.id.img_arrow);
		layoutRouteRoot = (LinearLayout) findViewById(R.id.layout_route_root);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Missing extras fall back to 0, so an absent coordinate becomes latitude or longitude 0
		// rather than an error.
		position = getIntent().getIntExtra("position", 0);
		meLatLng = new LatLng(getIntent().getDoubleExtra("latLng_me_latitude",
				0), getIntent().getDoubleExtra("latLng_me_longitude", 0));
		clientLatLng = new LatLng(getIntent().getDoubleExtra(
				"latLng_client_latitude", 0), getIntent().getDoubleExtra(
				"latLng_client_longitude", 0));

		routePlanSearch = RoutePlanSearch.newInstance();
		routePlanSearch
				.setOnGetRoutePlanResultListener(new MapRouteShowResultListener(
						this));
		TransitRoutePlanOption option = new TransitRoutePlanOption().from(
				PlanNode.withLocation(meLatLng)).to(
				PlanNode.withLocation(clientLatLng));
		// The city that scopes the transit search comes from Utils.get_user_city_name, not from
		// either coordinate.
		routePlanSearch.transitSearch(option.city(Utils.get_user_city_name(context)));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			this.finish();
			break;
		case R.id.layout_route_top:
			// Only GONE counts as folded; a VISIBLE or INVISIBLE panel is hidden, and the arrow
			// image is switched to match the new state.
			if (layoutRouteRoot.getVisibility() == View.GONE) {
				imgArrow.setImageResource(R.drawable.arrow_down);
				layoutRouteRoot.setVisibility(View.VISIBLE);
			} else {
				imgArrow.setImageResource(R.drawable.arrow_up);
				layoutRouteRoot.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}

}
