/*
 * Shows the user's position on a Baidu map above a paged list of nearby venues, and lets the user
 * submit either a venue picked from the list or a custom landmark. onCreate builds the list and
 * map, then starts location through the application's shared LocationClient with a
 * PlaceLocationListener callback. loadData posts the user's coordinates, time, is_free and the
 * adapter's page to the venue-list endpoint, and PlaceListCallback handles the reply. A custom
 * landmark arrives through the shared-preference key "buildMarkSelectedData", which onResume reads
 * and then resets. On submit, a held landmark is sent to the store-set endpoint first; otherwise
 * the selected venue is returned to the caller.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.SelectPlaceAdapter;
import com.qh.ydb.model.BuildMarkSelectedData;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BuildMarkSelectedType;
import unnamed.PlaceLoadMoreListener;
import unnamed.PlaceListCallback;
import unnamed.SelectPlaceConfirmCallback;
import unnamed.PlaceLocationListener;

/**
 * 场地选取页面
 */
public class SelectPlaceActivity extends Activity implements View.OnClickListener {

	/**
	 * The activity itself, so the cast to Activity in onCreate always succeeds.
	 */
	public Context context = SelectPlaceActivity.this;


	// 地图相关
	private MapView mapView;
	private BaiduMap mBaiduMap;
	private InfoWindow mInfoWindow;
	RelativeLayout mapLayout;
	private LocationClient locationClient;
	/**
	 * Both marker icons are created with the activity and recycled in onDestroy, so nothing may
	 * draw with them after that.
	 */
	public BitmapDescriptor bdLocationUser = BitmapDescriptorFactory
			.fromResource(R.drawable.map_location_me);
	BitmapDescriptor bdPlace = BitmapDescriptorFactory
			.fromResource(R.drawable.map_location_place);
	View viewPop = null;

	/**
	 * Stays null until a location fix is stored here; while it is null loadData sends nothing, and
	 * showPop uses it as the second point.
	 */
	public LatLng userLatLng;
	/**
	 * Picks the branch in startLocation: false runs the one-time client setup, true only restarts
	 * the client or asks it for one more fix.
	 */
	public boolean hasFirstFix = false;
	public Marker markerMyLocation;
	Marker markerPlace;
	TextView pop_storeName;
	// pop end

	public ListViewWithAutoLoad listView;
	public SelectPlaceAdapter adapter;
	/**
	 * Filled through setSelectPlaceData; on submit it is returned as the "selectPlaceData" extra,
	 * but only when no custom landmark is held.
	 */
	public SelectPlaceData selectPlaceData;

	// 开始时间
	String time;
	// 是否收费
	String is_free = "0";

	// 地标储存
	public BuildMarkSelectedData buildMarkSelectedData;
	// 场地
	TextView txt_custom_place;

	/**
	 * Static accessors let other classes reach the private map fields.
	 */
	public static MapView getMapView(SelectPlaceActivity selectPlaceActivity) {
		return selectPlaceActivity.mapView;
	}

	public static BaiduMap getBaiduMap(SelectPlaceActivity selectPlaceActivity) {
		return selectPlaceActivity.mBaiduMap;
	}

	public void setSelectPlaceData(SelectPlaceData selectPlaceData) {
		this.selectPlaceData = selectPlaceData;
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		MobclickAgent.onPageStart("场地选取页面");
		MobclickAgent.onResume(this);

		// "no_value" marks an empty key; a saved landmark is parsed, shown as the label, and the
		// list selection is cleared so only one choice is shown.
		if (!SM.spLoadString(context, "buildMarkSelectedData")
				.equals("no_value")) {
			buildMarkSelectedData = new Gson().fromJson(SM.spLoadString(
					context, "buildMarkSelectedData"),
					new BuildMarkSelectedType(SelectPlaceActivity.this).getType());
			txt_custom_place.setText(buildMarkSelectedData.getLbstag_name());
			adapter.clearSelection();
		} else {
			txt_custom_place.setText("点击自定义位置");
		}
		// Resetting the key means each saved landmark is read by only one resume.
		SM.spSaveString(context, "buildMarkSelectedData", "no_value");
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		// The application-wide callback is detached before stopping, so fixes stop reaching this
		// page while it is paused; startLocation attaches it again.
		if (null != locationClient && locationClient.isStarted()) {
			((HalfApplication) SelectPlaceActivity.this.getApplication())
					.setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd("场地选取页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		if (null != locationClient && locationClient.isStarted()) {
			((HalfApplication) SelectPlaceActivity.this.getApplication())
					.setLocationCallBack(null);
			locationClient.stop();
		}
		super.onDestroy();
		// 回收 bitmap 资源
		bdLocationUser.recycle();
		bdPlace.recycle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_place);
		Intent intent = getIntent();
		time = intent.getStringExtra("time");
		// Replaces the "0" default with the caller's extra, which is null when the caller sets
		// none.
		is_free = intent.getStringExtra("is_free");
		mapLayout = (RelativeLayout) findViewById(R.id.layout_map);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		txt_custom_place = (TextView) findViewById(R.id.txt_custom_place);
		adapter = new SelectPlaceAdapter(context, new ArrayList<SelectPlaceData>());
		listView.setFootViewListener(new PlaceLoadMoreListener(SelectPlaceActivity.this));
		listView.setAdapter(adapter);

		mapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mapView.getMap();

		// 设置级别
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(19);
		mBaiduMap.setMapStatus(mapStatusUpdate);
		// 去除缩放按钮
		mapView.showZoomControls(false);
		mapView.showScaleControl(false);
		// Map height is two thirds of the screen width, divided first: width 1080 gives 360 * 2 =
		// 720, width 1000 gives 333 * 2 = 666.
		mapLayout.getLayoutParams().height = SM
				.getScreenWidth((Activity) context) / 3 * 2;

		// pop
		viewPop = getLayoutInflater().inflate(R.layout.view_map_pop_index, null);
		pop_storeName = (TextView) viewPop.findViewById(R.id.textview_map_01);

		// The first call takes the setup branch of startLocation because hasFirstFix starts false.
		startLocation();
	}

	// 请求场地列表
	public void loadData() {
		if (userLatLng != null) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", Utils.get_user_id(context));
			params.put("user_longitude", String.valueOf(userLatLng.longitude));
			params.put("user_latitude", String.valueOf(userLatLng.latitude));
			params.put("time", time);
			params.put("is_free", is_free);
			params.put("pass_key", ApiSite.pass_key);
			// The page comes from the adapter, so the reply handler must advance it for the next
			// load-more to fetch new rows.
			params.put("page", adapter.getPage());
			new JsonTask(SelectPlaceActivity.this, Utils.get_url_root(context)
					+ ApiSite.store_site, new PlaceListCallback(
							SelectPlaceActivity.this), 1, false).asyncJson(params, true);
		}
	}

	// 自定义位置Loading
	public void store_set_loadData() {
		// Sends the landmark's name, coordinates and address; SelectPlaceConfirmCallback handles
		// the reply.
		if (buildMarkSelectedData != null) {
			HashMap<String, Object> params = new HashMap<String, Object>();
			params.put("user_id", Utils.get_user_id(context));
			params.put("store_longitude",
					buildMarkSelectedData.getLbstag_longitude());
			params.put("store_latitude",
					buildMarkSelectedData.getLbstag_latitude());
			params.put("store", buildMarkSelectedData.getLbstag_name());
			params.put("address", buildMarkSelectedData.getAddress());
			params.put("pass_key", ApiSite.pass_key);
			new JsonTask(SelectPlaceActivity.this, Utils.get_url_root(context)
					+ ApiSite.store_set, new SelectPlaceConfirmCallback(
							SelectPlaceActivity.this), 1, false).asyncJson(params, true);
		}
	}

	// 在地图上显示所选场地
	public void showPop(SelectPlaceData listData) {
		try {
			// Only one venue marker is kept on the map at a time.
			if (markerPlace != null) {
				markerPlace.remove();
			}

			// parseDouble throws on a missing or malformed coordinate; the catch below only logs
			// it, so the map stays as it was.
			LatLng latLngStore = new LatLng(
					Double.parseDouble(listData.getLatitude()),
					Double.parseDouble(listData.getLongitude()));

			// 按距离选取缩放级别
			int[] zoomDistances = { 2000000, 1000000, 500000, 200000, 100000,
					50000, 25000, 20000, 10000, 5000, 2000, 1000, 500, 100, 50, 20, 0 };
			int distance = (int) DistanceUtil.getDistance(latLngStore, userLatLng);
			int i = 0;
			while (i < 17 && zoomDistances[i] >= distance) {
				i++;
			}
			i += 4;
			float zoomLevel = i;
			// A plain average of latitude and longitude, which centres the view between the user
			// and the venue.
			LatLng midpoint = new LatLng((latLngStore.latitude + userLatLng.latitude) / 2,
					(latLngStore.longitude + userLatLng.longitude) / 2);
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(midpoint,
					zoomLevel);
			mBaiduMap.animateMapStatus(mapStatusUpdate);
			pop_storeName.setText(listData.getStore());

			MarkerOptions option = new MarkerOptions().position(latLngStore)
					.icon(bdPlace);
			// 在地图上添加Marker，并显示
			markerPlace = (Marker) mBaiduMap.addOverlay(option);

			// A new info window with no vertical offset replaces the one shown before.
			mInfoWindow = new InfoWindow(viewPop, latLngStore, 0);
			mBaiduMap.showInfoWindow(mInfoWindow);
		} catch (Exception e) {
			Log4Trace.show(e);
		}
	}

	// 自定义位置清除
	public void clearCustomLocation() {
		txt_custom_place.setText("点击自定义位置");
		buildMarkSelectedData = null;
	}

	/**
	 * 启动百度地图定位
	 */
	private void startLocation() {
		// Once hasFirstFix is true the client is already set up, and only a single new fix is
		// requested; a client that a pause stopped is started again with this page's callback.
		if (hasFirstFix) {
			// A client stopped by onPause needs the callback set again and a fresh start.
			if (!locationClient.isStarted()) {
				((HalfApplication) SelectPlaceActivity.this.getApplication())
				.setLocationCallBack(new PlaceLocationListener(SelectPlaceActivity.this));
				locationClient.start();
			} else {
				locationClient.requestLocation();// 请求一次定位
			}
			Toast.makeText(context, "正在定位...", Toast.LENGTH_SHORT).show();
		} else {
			// The client belongs to the application and is shared, so these options change it for
			// every user of it: high accuracy, bd09ll coordinates and address lookup.
			locationClient = ((HalfApplication) SelectPlaceActivity.this
					.getApplication()).locationClient;
			LocationClientOption option = new LocationClientOption();

			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，模式
			option.setCoorType("bd09ll");// 可选，格式
			option.setIsNeedAddress(true);// 可选，地址
			locationClient.setLocOption(option);// 应用option

			((HalfApplication) SelectPlaceActivity.this.getApplication())
			.setLocationCallBack(new PlaceLocationListener(SelectPlaceActivity.this));
			locationClient.start();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 关闭按钮
		case R.id.img_close:
			finish();
			break;
		// .获取用户选取的位置数据
		case R.id.txt_submit:
			// Precedence is custom landmark first, then list venue, then a toast when neither is
			// set.
			if (buildMarkSelectedData != null) {
				store_set_loadData();
			} else if (selectPlaceData != null) {
				Intent intent = new Intent();
				intent.putExtra("selectPlaceData", selectPlaceData);
				setResult(Activity.RESULT_OK, intent);
				finish();
			} else {
				SM.toast(context, "场地选择不能为空");
			}
			break;
		case R.id.button_location:
			startLocation();
			break;
		// 自定义位置
		case R.id.layout_custom_place:
			// The search screen's selection returns through shared preferences, read in onResume.
			startActivity(new Intent(SelectPlaceActivity.this,
					SearchBuildMarkActivity.class));

			break;
		default:
			break;
		}
	}
}
