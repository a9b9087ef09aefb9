/*
 * Lists the courses already booked under one order and lets the user book the rest. `loadData`
 * posts the order id to the `order_course` path, and `ReserveCourseJsonCallBack` receives this
 * activity. The public fields are what that callback can reach: the remaining count, the views,
 * the adapter and the list. The booking button starts hidden. It sends the order, the trainer and
 * `noBookNum` to `SelectCourseActivity`, and when the user returns, `onResume` reloads the list.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;
import android.widget.TextView;

import com.qh.ydb.adapter.OrderReserveCourseAdapter;
import com.qh.ydb.model.OrderReserveCourseData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.OrderReserveRefreshListener;
import unnamed.ReserveCourseJsonCallBack;

/**
 * 预定课程：一个订单已安排的课程，剩余课数不为 0 时可继续预约
 */
public class OrderReserveCourseActivity extends Activity implements View.OnClickListener {

	Context context = this;
	/**
	 * Kept as a string and passed unchanged as the `no_book_num` extra.
	 */
	public String noBookNum = "0";// 剩余可安排课数
	public TextView canBookNumView;
	public OrderReserveCourseAdapter courseAdapter;
	public View appointmentView;// 预约按钮
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad courseListView;
	String orderId = "";
	String trainerId = "";
	/**
	 * Tells the first `onResume`, which directly follows the load in `onCreate`, apart from later
	 * resumes.
	 */
	boolean hasResumed = false;// 是否已经执行过 onResume 方法

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("预定课程页面");
		MobclickAgent.onResume(this);
		// 从选课页面返回时重新加载
		if (hasResumed) {
			loadData();
		}
		hasResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("预定课程页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_reserve_course);
		orderId = getIntent().getStringExtra("order_id");
		trainerId = getIntent().getStringExtra("trainer_id");
		((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra("title"));
		canBookNumView = (TextView) findViewById(R.id.txt_can_book_num);
		appointmentView = findViewById(R.id.txt_appointment);
		// 加载到剩余课数后才显示
		appointmentView.setVisibility(View.GONE);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		courseListView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		refreshLayout.setOnRefreshListener(new OrderReserveRefreshListener(this));
		// Starts with an empty list that the data load is expected to fill.
		courseAdapter = new OrderReserveCourseAdapter(context, new ArrayList<OrderReserveCourseData>());
		courseListView.setAdapter(courseAdapter);
		loadData();
	}

	public void loadData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		params.put("order_id", orderId);
		params.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_course,
				new ReserveCourseJsonCallBack(this), 1, false).asyncJson(params, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.txt_appointment:
			// 为剩余课数选择时间与地点
			Intent intent = new Intent(context, SelectCourseActivity.class);
			// These constant extras are passed unchanged; only the order, trainer and
			// remaining-count values vary.
			intent.putExtra("action_type_select_course", 2);
			intent.putExtra("isOneOrder", false);
			intent.putExtra("order_id", orderId);
			intent.putExtra("trainer_id", trainerId);
			intent.putExtra("no_book_num", noBookNum);
			intent.putExtra("type_id", "0");
			intent.putExtra("is_one_course_free", true);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
}
