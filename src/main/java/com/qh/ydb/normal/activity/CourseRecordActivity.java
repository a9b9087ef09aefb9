/*
 * Shows a paged list of course records for the trainer named by the trainer_id extra. onCreate
 * binds a swipe-refresh layout and an auto-loading list to listener objects built with this
 * Activity. It then starts the adapter empty and requests a page. Each loadData call asks the
 * server for the page the adapter reports at that moment and routes the response to
 * CourseRecordLoadCallback, so page tracking is held by the adapter, not here.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.ydb.adapter.CourseRecordAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CourseRecordRefreshListener;
import unnamed.CourseRecordFootListener;
import unnamed.CourseRecordLoadCallback;

/**
 * 课程记录页面
 */
public class CourseRecordActivity extends Activity implements View.OnClickListener{
	public Context context = CourseRecordActivity.this;
	/**
	 * Public, so the listener and callback classes, which sit in another package and receive this
	 * Activity, can reach them.
	 */
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public CourseRecordAdapter adapter;
	String trainerId = "";

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("课程记录页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("课程记录页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_record);
		
		// The extra must be present, because trim() is called on it directly.
		trainerId = getIntent().getStringExtra("trainer_id").trim();
		
		// 刷新
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		refreshLayout.setOnRefreshListener(new CourseRecordRefreshListener(this));
		listView.setFootViewListener(new CourseRecordFootListener(this));
		// Starts empty; rows appear only after a response arrives.
		adapter = new CourseRecordAdapter(context,
				new ArrayList<>());
		listView.setAdapter(adapter);
		loadData();
	}

	// 加载数据
	public void loadData() {
		// 发送json请求并且处理回调
		HashMap<String, Object> hash_map = new HashMap<String, Object>();
		hash_map.put("user_id", Utils.get_user_id(context));
		hash_map.put("trainer_id", trainerId);
		// The page number is read from the adapter on every call.
		hash_map.put("page", adapter.getPage());
		hash_map.put("pass_key", ApiSite.pass_key);
		// 发送json请求并且处理回调
		JsonTask task = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.user_course_get , new CourseRecordLoadCallback(this),
				1, false);
		task.asyncJson(hash_map, true);
	}

	/**
	 * 页面监听
	 */
	@Override
	public void onClick(View v) {
		// Only the close icon is handled, and it ends the Activity.
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		}
	}
}
