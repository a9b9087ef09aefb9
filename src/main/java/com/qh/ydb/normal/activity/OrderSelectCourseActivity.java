/*
 * Lists the current user's course orders with one trainer in an auto-loading list with
 * pull-to-refresh. onCreate reads the trainer id, wires the views and an empty adapter, then sends
 * the first request. onResume resends it on each later return to the screen. Every request goes
 * through loadData, and its JSON reply is handed to OrderSelectCourseCallback together with this
 * activity.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;
import android.widget.RelativeLayout;

import com.qh.ydb.adapter.OrderSelectCourseAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.OrderSelectCourseCallback;
import unnamed.OrderSelectRefreshListener;

public class OrderSelectCourseActivity extends Activity implements View.OnClickListener{

	public ListViewWithAutoLoad listView;// 课程列表
	public RelativeLayout noDataLayout;
	public HalfSwipeRefreshLayout refreshLayout;
	public OrderSelectCourseAdapter adapter;// 课程列表 Adapter
	Context context = this;
	String trainerId = "";// 教练 id
	/**
	 * False until the first onResume. That first resume skips reloading because onCreate has just
	 * sent the request; every later resume reloads the list.
	 */
	boolean hasResumed = false;// 是否已经执行过 onResume 方法

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我的课程页面"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		if (hasResumed) {
			loadData();
		}
		hasResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("我的课程页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_order_select_course);
		// The trainer_id extra must be present, because it is trimmed directly; the trimmed value
		// is sent with every request.
		trainerId = getIntent().getStringExtra("trainer_id").trim();

		refreshLayout = (HalfSwipeRefreshLayout) this
				.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) this
				.findViewById(R.id.listViewWithAutoLoad);
		noDataLayout = (RelativeLayout) this.findViewById(R.id.layout_nodata);
		refreshLayout
				.setOnRefreshListener(new OrderSelectRefreshListener(this));

		adapter = new OrderSelectCourseAdapter(context,
				new ArrayList<>());
		listView.setAdapter(adapter);
		loadData();

	}

	/**
	 * Builds a fresh map and JsonTask on each call and posts user id, trainer id and pass key to
	 * the course-order endpoint asynchronously, so overlapping calls send independent requests.
	 */
	@SuppressWarnings("rawtypes")
	public void loadData() {
		HashMap<String, Object> postValueMap = new HashMap<String, Object>();
		postValueMap.put("user_id", Utils.get_user_id(context));
		postValueMap.put("trainer_id", trainerId);
		postValueMap.put("pass_key", ApiSite.pass_key);
		JsonTask mJsonTask = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.user_course_order, new OrderSelectCourseCallback(
				this), 1, false);
		mJsonTask.asyncJson(postValueMap, true);
	}

	/**
	 * Only the close icon is handled, and it finishes the activity; other ids do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;

		}

	}

}
