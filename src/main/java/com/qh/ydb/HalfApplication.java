/*
 * Sets the static instance in onCreate and starts the map, chat and push SDKs. It creates one
 * LocationClient whose single registered forwarder passes every fix to whichever LocationListener
 * was set last. It also keeps the chosen HomeCoursePackageData so pages can share it. getInstance
 * returns null until onCreate has run.
 */
package com.qh.ydb;

import android.app.Application;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.easemob.chat.EMChat;
import com.qh.ydb.model.HomeCoursePackageData;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：启动各SDK，持有唯一的定位客户端和用户选中的课程套餐。
 */
public class HalfApplication extends Application {
	private static HalfApplication instance;
	/** 唯一的定位客户端，各页面设置参数后 start/stop */
	public LocationClient locationClient;
	/** 当前接收定位结果的页面，null 表示无人接收 */
	private LocationListener locationCallBack;
	/** 用户选中的套餐，null 表示未选 */
	private HomeCoursePackageData packageData;

	public static HalfApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before SDK setup, so getInstance is non-null for the rest of onCreate.
		instance = this;
		// 地图须在页面加载 MapView 之前初始化
		SDKInitializer.initialize(this);
		EMChat.getInstance().init(this);
		JPushInterface.init(this);
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(new FixForwarder());
	}

	/**
	 * Replaces the previous receiver, so only one page gets fixes at a time; null stops
	 * forwarding.
	 */
	public void setLocationCallBack(LocationListener locationCallBack) {
		this.locationCallBack = locationCallBack;
	}

	public HomeCoursePackageData getPackageData() {
		return packageData;
	}

	public void setPackageData(HomeCoursePackageData packageData) {
		this.packageData = packageData;
	}

	/** 页面接收定位结果的接口 */
	public interface LocationListener {
		void locationCallBack(BDLocation location);
	}

	/** 把每次定位结果转给当前页面 */
	class FixForwarder implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Read on every fix, so a listener change applies from the next location onward.
			if (locationCallBack != null) {
				locationCallBack.locationCallBack(location);
			}
		}
	}
}
