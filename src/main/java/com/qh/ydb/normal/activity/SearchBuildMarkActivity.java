/*
 * Searches for places by keyword in a chosen city, using Baidu location and POI search. When the
 * map is enabled, onCreate creates the POI search and starts the shared location client, and
 * results are delivered through the application's callback. search runs a city search, and
 * searchNext chains nearby searches for schools and then cafés around latLng before showing the
 * collected results in the second list. searchType, results, location and latLng are shared with
 * the listener and callback objects through public fields or static accessors. Location stops on
 * pause and restarts on resume while there is still no fix.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.MyListView;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.qh.ydb.HalfApplication;
import com.qh.ydb.adapter.SearchBuildMarkAdapter;
import com.qh.ydb.model.SearchBuildMarkData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import unnamed.SearchBuildMarkRefreshListener;
import unnamed.SearchPoiListener;
import unnamed.SearchLocationCallback;

public class SearchBuildMarkActivity extends Activity implements View.OnClickListener{

	public Context context=this;
	public HalfSwipeRefreshLayout refreshLayout; 
	public TextView cityText;
	public EditText keywordEdit;
	TextView searchButton;
	TextView tipsText01;
	MyListView listView01;
	public TextView tipsText02;
	public MyListView listView02;
	
	//定位相关参数
	private LocationClient locationClient;			//定位类
	/**
	 * search refuses to run with a toast while this is null.
	 */
	public BDLocation location;
	/**
	 * The centre point for both nearby searches in searchNext; this class never assigns it.
	 */
	public LatLng latLng;							//周边搜索的中心坐标
	
	private PoiSearch poiSearch = null;				//POI搜索
	/**
	 * Step counter for searchNext: 0 searches schools, 1 searches cafés, and 2 or more shows the
	 * results. It goes up after every call.
	 */
	private int searchType=0;						//执行那种类型的搜索
	/**
	 * Set true when a search starts and read through isSearching.
	 */
	private boolean searching=false;				//是否在执行搜索任务
	/**
	 * Replaced by a new list on each accepted search, then handed to the adapter in searchNext.
	 */
	public ArrayList<SearchBuildMarkData> results=new ArrayList<SearchBuildMarkData>();
	
	//GET/SET
	public static LocationClient getLocationClient(SearchBuildMarkActivity activity) {
		return activity.locationClient;
	}
	public static void setSearchType(SearchBuildMarkActivity activity,int searchType) {
		activity.searchType = searchType;
	}
	public static boolean isSearching(SearchBuildMarkActivity activity) {
		return activity.searching;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_build_mark);
		refreshLayout=(HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
		cityText=(TextView)findViewById(R.id.txt_city);
		keywordEdit=(EditText)findViewById(R.id.edit_search);
		searchButton=(TextView)findViewById(R.id.txt_serach);
		tipsText01=(TextView)findViewById(R.id.txt_tips_01);
		listView01=(MyListView)findViewById(R.id.myListView_01);
		tipsText02=(TextView)findViewById(R.id.txt_tips_02);
		listView02=(MyListView)findViewById(R.id.myListView_02);
		
		//刷新事件
		refreshLayout.setOnRefreshListener(new SearchBuildMarkRefreshListener(this));
		//初始化搜索服务
		if(Utils.isOpenBaiduMap()){
			// Created only when the Baidu map is enabled; search and searchNext call it, so they
			// depend on this branch having run.
			poiSearch = PoiSearch.newInstance();
			poiSearch.setOnGetPoiSearchResultListener(new SearchPoiListener(this));
		}
		//初始化定位
		if(Utils.isOpenBaiduMap()){
			// Reuses the application's single LocationClient; fixes come back through the callback
			// stored on the application.
			locationClient = ((HalfApplication) getApplication()).locationClient;
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
			option.setCoorType("bd09ll"); // 设置坐标类型
			option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
			locationClient.setLocOption(option);
			((HalfApplication) getApplication()).setLocationCallBack(new SearchLocationCallback(this));
			// Starts locating at once; onPause stops it and onResume restarts it only while no fix
			// exists.
			locationClient.start();
		}
	}
	
	@Override
	protected void onPause() {
		//关闭定位
		if (locationClient != null&&locationClient.isStarted()){
			((HalfApplication) getApplication()).setLocationCallBack(null);
			locationClient.stop();
		}
		super.onPause();
		MobclickAgent.onPageEnd("不同时空的相遇-搜索地点页面");
		MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onDestroy() {
		//关闭定位
		if (locationClient != null&&locationClient.isStarted()){
			((HalfApplication) getApplication()).setLocationCallBack(null);
			// The isStarted guard makes this a no-op when onPause has already stopped the client.
			locationClient.stop();
		}
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_top_left:
			finish();
			break;
		case R.id.txt_city:
			startActivity(new Intent(context,LetterWithRegionListActivity.class));
			break;
		case R.id.txt_serach:
			search();
			break;
		default:
			break;
		}
	}
	
	/**
	 * 开始搜索
	 * */
	void search(){
		searching=true;
		//检查输入的名称数据
		String keyword=String.valueOf(keywordEdit.getText()).trim();
		String city=String.valueOf(cityText.getText()).trim();
		// The empty keyword is checked first, then a missing fix; a search runs only when both
		// checks pass.
		if(keyword.equals("")){
			SM.toast(context, "关键字不能为空");
		}else if(location==null){
			SM.toast(context, "定位失败，请稍后再试");
		}else{
			SM.toast(context, "正在搜索地点，请稍后...");
			//开始搜索
			//置空搜索结果列表
			results=new ArrayList<SearchBuildMarkData>();
			// Asks for the first page only, up to 50 places, in the city shown in cityText.
			poiSearch.searchInCity(new PoiCitySearchOption().city(city).keyword(keyword).pageNum(0).pageCapacity(50));
		}
	}
	
	/** 设置下一步搜索 */
	public void searchNext(){
		// After a city search, calls made with searchType 0, 1 and 2 run the school search, the
		// café search, and then set the adapter; any later call sets the adapter again.
		switch (searchType) {
		case 0:
			//搜索周边学校
			poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(1000).keyword("学校").pageNum(0));
			break;
		case 1:
			//搜索周边咖啡厅
			poiSearch.searchNearby(new PoiNearbySearchOption().location(latLng).radius(1000).keyword("咖啡厅").pageNum(0));
			break;
		default:
			//显示结果
			listView02.setAdapter(new SearchBuildMarkAdapter(context, results));
			break;
		}
		// Advances on every branch, including the one that shows results.
		searchType++;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("不同时空的相遇-搜索地点页面");
		MobclickAgent.onResume(this);
		// A pause before the first fix stopped the client; it starts again until a fix arrives.
		if (locationClient != null && location == null && !locationClient.isStarted()) {
			((HalfApplication) getApplication()).setLocationCallBack(new SearchLocationCallback(this));
			locationClient.start();
		}
		//城市
		String city=SM.spLoadString(context, "city_name");
		// "no_value" means no city is pending; resetting the key after applying it makes later
		// resumes keep the current label.
		if(!city.equals("no_value")){
			cityText.setText(SM.spLoadString(context, "city_name"));
			SM.spSaveString(context, "city_name", "no_value");
		}
	}
}
