/*
 * Shows a target place on a Baidu map next to the user's own position and leads on to route
 * selection. onCreate reads the address text and coordinate extras, sets up the map and starts
 * locating through the location client shared by HalfApplication, which passes each fix to
 * locationCallBack. The first fix places the destination marker and popup; later fixes move only
 * the user's marker. The lifecycle methods detach the callback and stop the client while paused or
 * destroyed, and the navigate button hands both positions to MapRouteSelectActivity.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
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
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

public class MapActivity extends Activity implements View.OnClickListener, HalfApplication.LocationListener {
    Context context = this;
    /**
     * The coordinates arrive as strings and are parsed only on the first fix, so a non-numeric
     * extra fails there, not in onCreate.
     */
    String address01, address02, longitude, latitude;

    private MapView mapView;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    TextView addressText;
    private InfoWindow infoWindow;

    BitmapDescriptor meIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_location_me);
    BitmapDescriptor placeIcon = BitmapDescriptorFactory.fromResource(R.drawable.map_location_place);
    Marker marker;
    View popView = null;
    /**
     * locating records that the shared client has been configured; firstLocation makes sure the
     * destination marker and popup are added only once.
     */
    boolean locating = false, firstLocation = true;

    private RoutePlanSearch routeSearch = null;
    private LatLng myLatLng = null, clientLatLng = null; // 地图搜索路线起点类和终点类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        address01 = getIntent().getStringExtra("address_01");
        address02 = getIntent().getStringExtra("address_02");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        ((TextView) findViewById(R.id.txt_address_01)).setText(address01);
        ((TextView) findViewById(R.id.txt_address_02)).setText(address02);

        initMapView();
        startLocation(); // 定位
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close: // 返回
                this.finish();
                break;
            case R.id.txt_nav: // 导航
                // Both positions exist only after the first fix, so tapping before any fix does
                // nothing.
                if (myLatLng != null && clientLatLng != null) {
                    Intent intent = new Intent(context, MapRouteSelectActivity.class);
                    intent.putExtra("latLng_me_latitude", myLatLng.latitude);
                    intent.putExtra("latLng_me_longitude", myLatLng.longitude);
                    intent.putExtra("latLng_client_latitude", clientLatLng.latitude);
                    intent.putExtra("latLng_client_longitude", clientLatLng.longitude);
                    startActivity(intent);
                }
                break;
            case R.id.txt_change_course: // 更换课程
                // Change course passes the "data" extra, which must be an InfoCourseData, to
                // Utils.bookCourse.
                Utils.bookCourse(context, (InfoCourseData) getIntent().getSerializableExtra("data"));
                break;
            case R.id.button_location: // 定位
                startLocation(); // 定位
                break;
        }
    }

    private void initMapView() {
        mapView = (MapView) findViewById(R.id.bmapView);
        baiduMap = mapView.getMap();
        // Zoom 16 here matches the zoom used when each fix recenters the map.
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
        baiduMap.setMapStatus(msu);
        mapView.showZoomControls(false); // 关闭缩放按钮
        mapView.showScaleControl(false);
        // The popup view is inflated once and reused as the info window content on the first fix.
        popView = getLayoutInflater().inflate(R.layout.view_map_pop_detail, null);
        addressText = (TextView) popView.findViewById(R.id.textview_map_01);
    }

    private void startLocation() {
        // On later calls the client is already configured: it is restarted if onPause stopped it,
        // and a fresh fix is requested.
        if (locating) {
            if (!locationClient.isStarted()) {
                locationClient.start();
            }
            locationClient.requestLocation();
            Toast.makeText(context, "正在定位...", Toast.LENGTH_SHORT).show();
        } else {
            locating = true;
            //定位初始化
            locationClient = ((HalfApplication) this.getApplication()).locationClient;
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
            option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
            option.setIsNeedAddress(true);//返回的定位结果包含地址信息
            locationClient.setLocOption(option);
            ((HalfApplication) this.getApplication()).setLocationCallBack(this);
            locationClient.start();
        }
    }

    @Override
    public void locationCallBack(BDLocation location) {
        myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Removing the old marker keeps just one "me" marker on the map.
        if (marker != null) {
            marker.remove();
        }
        marker = (Marker) baiduMap.addOverlay(new MarkerOptions().position(myLatLng).icon(meIcon));
        // The first fix centers the map on the destination; every later fix, such as one from the
        // location button, centers it on the user instead.
        if (firstLocation) {
            firstLocation = false;
            addressText.setText(address01);
            clientLatLng = new LatLng(Double.parseDouble(latitude), Double
                    .parseDouble(longitude));
            infoWindow = new InfoWindow(popView, clientLatLng, 0);
            baiduMap.showInfoWindow(infoWindow);
            baiduMap.addOverlay(new MarkerOptions().position(clientLatLng).icon(placeIcon));
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(clientLatLng, 16.0f);
            baiduMap.setMapStatus(u);
        } else {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(myLatLng, 16.0f);
            baiduMap.setMapStatus(u);
        }
        mapView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        // Clears the shared callback, which onResume set again even with the client stopped, so a
        // paused screen gets no location updates.
        if (locationClient != null) {
            ((HalfApplication) this.getApplication()).setLocationCallBack(null);
            if (locationClient.isStarted()) {
                locationClient.stop();
            }
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();

        // Only the callback is restored here; the client stays stopped until the location button
        // calls startLocation again.
        if (locationClient != null && !locationClient.isStarted()) {
            ((HalfApplication) this.getApplication()).setLocationCallBack(this);
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // The callback is cleared here only if the client is still running; after onPause the
        // callback was already cleared and the client stopped.
        if (locationClient != null && locationClient.isStarted()) {
            ((HalfApplication) this.getApplication()).setLocationCallBack(null);
            locationClient.stop();
        }
        super.onDestroy();
        // Both icons are recycled after the map is destroyed, so nothing can draw with them
        // afterwards.
        meIcon.recycle();
        placeIcon.recycle();
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }
}
