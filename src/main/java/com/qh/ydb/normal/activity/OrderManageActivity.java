/*
 * Shows the user's orders in three tabs, each with its own adapter and page counter, sharing one
 * auto-loading ListView. A tab click recolors the tabs, swaps in that tab's adapter, resets its
 * page to 1 and calls loadData with order type "1", "2" or "3". The JSON reply goes to an
 * OrderListJsonCallBack built with that type, and obligation, booked or history then store the
 * rows. Pull-to-refresh and footer loading are handled by listener objects built on this activity.
 * After each stored reply, an adapter's page holds the next page to request.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.OrderManageBookedAdapter;
import com.qh.ydb.adapter.OrderManageHistoryAdapter;
import com.qh.ydb.adapter.OrderManageObligationAdapter;
import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ObligationRefreshCallback;
import unnamed.OrderListJsonCallBack;
import unnamed.OrderManageFootViewListener;
import unnamed.OrderManageRefreshListener;

public class OrderManageActivity extends Activity implements View.OnClickListener {
	public Context context = this;
	public OrderManageObligationAdapter obligationAdapter;
	public OrderManageBookedAdapter bookedAdapter;
	public OrderManageHistoryAdapter historyAdapter;
	TextView obligationTab;
	TextView bookedTab;
	TextView historyTab;
	View obligationIndicator;
	View bookedIndicator;
	View historyIndicator;
	public RelativeLayout noDataLayout;
	ArrayList<TextView> tabs = new ArrayList<TextView>();
	ArrayList<View> indicators = new ArrayList<View>();
	/**
	 * Index 0 to 2 of the highlighted tab; onClick checks it so a tap on the active tab triggers
	 * no reload.
	 */
	public int currentTab = 0;
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	/**
	 * Order type sent as "act" for the visible tab; it starts at "1" to match the first tab loaded
	 * in onCreate.
	 */
	String currentOrderType = "1";
	/**
	 * The first resume follows onCreate, which has already requested page 1, so only later resumes
	 * reload.
	 */
	boolean hasResumed = false;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("\u8ba2\u5355\u7ba1\u7406\u9875\u9762"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
		// A later resume reloads the current tab from page 1, so its rows are replaced.
		if (hasResumed) {
			obligationAdapter.setPage(1);
			bookedAdapter.setPage(1);
			historyAdapter.setPage(1);
			loadData(currentOrderType);
		}
		hasResumed = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("\u8ba2\u5355\u7ba1\u7406\u9875\u9762"); // 统计页面
		MobclickAgent.onPause(this);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_manage);
		// initView must run before changeTag, because changeTag indexes the tab and indicator
		// lists that initView fills.
		initView();
		changeTag(0);
		// 设置适配器
		obligationAdapter = new OrderManageObligationAdapter(context,
				new ArrayList<OrderData>());
		bookedAdapter = new OrderManageBookedAdapter(context,
				new ArrayList<OrderData>());
		historyAdapter = new OrderManageHistoryAdapter(context,
				new ArrayList<OrderData>());
		// 注册查询数据监听
		obligationAdapter
				.setUpobligationdatalistener(new ObligationRefreshCallback(this));
		refreshLayout.setOnRefreshListener(new OrderManageRefreshListener(this));
		listView.setFootViewListener(new OrderManageFootViewListener(this));

		// 默认加载第一页面
		listView.setAdapter(obligationAdapter);
		loadData("1");
	}

	/**
	 * 加载控件的内容
	 */
	public void initView() {
		noDataLayout = (RelativeLayout) findViewById(R.id.layout_nodata);
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		obligationTab = (TextView) findViewById(R.id.txt_01);
		bookedTab = (TextView) findViewById(R.id.txt_02);
		historyTab = (TextView) findViewById(R.id.txt_03);
		obligationIndicator = findViewById(R.id.view_01);
		bookedIndicator = findViewById(R.id.view_02);
		historyIndicator = findViewById(R.id.view_03);
		tabs.add(obligationTab);
		tabs.add(bookedTab);
		tabs.add(historyTab);
		indicators.add(obligationIndicator);
		indicators.add(bookedIndicator);
		indicators.add(historyIndicator);
	}

	/**
	 * 加载数据
	 * 
	 * @param act
	 */
	public void loadData(String act) {
		// The page number comes from the adapter matching act: "1" and "2" pick the first two, and
		// any other value, including "3", uses the history adapter.
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		if (act.equals("1")) {
			params.put("page", obligationAdapter.getPage());
		} else if (act.equals("2")) {
			params.put("page", bookedAdapter.getPage());
		} else {
			params.put("page", historyAdapter.getPage());
		}
		params.put("act", act);
		params.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_list,
				new OrderListJsonCallBack(this, act), 1,
				false).asyncJson(params, true);
	}

	// 更新待付款datas
	public void obligation(ArrayList<OrderData> datas) {
		// Page 1 replaces the rows and later pages append, then the page moves on. Example: after
		// a tab switch the page is 1, so the reply replaces the list and the page becomes 2; the
		// next footer load asks for page 2, appends, and the page becomes 3.
		if (obligationAdapter.getPage() == 1) {
			obligationAdapter.setDatas(datas);
		} else {
			obligationAdapter.getDatas().addAll(datas);
		}
		obligationAdapter.setPage(obligationAdapter.getPage() + 1);
		obligationAdapter.notifyDataSetChanged();
	}

	// 更新已预订datas
	public void booked(ArrayList<OrderData> datas) {
		// Same replace-or-append and page step as obligation, applied to the booked adapter.
		if (bookedAdapter.getPage() == 1) {
			bookedAdapter.setDatas(datas);
		} else {
			bookedAdapter.getDatas().addAll(datas);
		}
		bookedAdapter.setPage(bookedAdapter.getPage() + 1);
		bookedAdapter.notifyDataSetChanged();
	}

	// 更新历史订单datas
	public void history(ArrayList<OrderData> datas) {
		// Same replace-or-append and page step, applied to the history adapter.
		if (historyAdapter.getPage() == 1) {
			historyAdapter.setDatas(datas);
		} else {
			historyAdapter.getDatas().addAll(datas);
		}
		historyAdapter.setPage(historyAdapter.getPage() + 1);
		historyAdapter.notifyDataSetChanged();
	}

	/**
	 * t must be 0, 1 or 2, the indices initView fills; any other value throws
	 * IndexOutOfBoundsException. Every tab is greyed first so only the chosen one ends black with
	 * a blue indicator.
	 */
	public void changeTag(int t) {
		for (int i = 0; i < tabs.size(); i++) {
			tabs.get(i).setTextColor(Color.parseColor("#9f9f9f"));
			indicators.get(i).setBackgroundColor(Color.TRANSPARENT);
		}
		tabs.get(t).setTextColor(Color.BLACK);
		indicators.get(t).setBackgroundColor(Color.parseColor("#0084FF"));
		currentTab = t;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			this.finish();
			break;
		case R.id.txt_01:
			if (currentTab != 0) {
				changeTag(0);
				// The list is detached before the tab's adapter is attached; resetting the page to
				// 1 makes the next reply replace the old rows instead of appending to them.
				listView.setAdapter(null);
				listView.setAdapter(obligationAdapter);
				obligationAdapter.setPage(1);
				currentOrderType = "1";
				loadData(currentOrderType);
			}
			break;

		case R.id.txt_02:
			if (currentTab != 1) {
				changeTag(1);
				listView.setAdapter(null);
				listView.setAdapter(bookedAdapter);
				bookedAdapter.setPage(1);
				currentOrderType = "2";
				loadData(currentOrderType);
			}
			break;

		case R.id.txt_03:
			if (currentTab != 2) {
				changeTag(2);
				listView.setAdapter(null);
				listView.setAdapter(historyAdapter);
				historyAdapter.setPage(1);
				currentOrderType = "3";
				loadData(currentOrderType);
			}
			break;

		default:
			break;
		}
	}
}
