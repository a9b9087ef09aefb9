/*
 * Shows the coupon list in a pull-to-refresh list with an auto-load footer. The refresh listener,
 * footer listener and request callback are each handed this activity, and loadData posts only the
 * pass key to the root URL through CouponCallback. onCreate attaches an empty adapter, removes the
 * footer and shows a toast, and onClick only closes the screen.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.ydb.adapter.CouponAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.CouponRefreshListener;
import unnamed.CouponFootListener;
import unnamed.CouponCallback;

public class CouponActivity extends Activity implements View.OnClickListener {
    Context context=this;
    HalfSwipeRefreshLayout refreshLayout; //下拉刷新
    ListViewWithAutoLoad listView;     //listview
    CouponAdapter adapter; //优惠券adapter
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("优惠券页面");
		MobclickAgent.onResume(this);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("优惠券页面");
		MobclickAgent.onPause(this);
	}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon);
		refreshLayout=(HalfSwipeRefreshLayout)findViewById(R.id.halfSwipeRefreshLayout);
		listView=(ListViewWithAutoLoad)findViewById(R.id.listViewWithAutoLoad);
		//下拉刷新
		refreshLayout.setOnRefreshListener(new CouponRefreshListener(CouponActivity.this));
		 //foot
	    listView.setFootViewListener(new CouponFootListener(CouponActivity.this));
	    adapter = new CouponAdapter(context);
		listView.setAdapter(adapter);
		// The footer is removed right after the adapter is set, and the toast is shown on each
		// creation before any request is made.
		listView.removeFootView();
		Utils.customToast(context, "没有优惠券", 2);
	}
	
	//请求网络
	public void loadData(){
		// Only the pass key is sent, no user id, and the URL is the root alone with no endpoint
		// path added.
		HashMap<String, Object> maps = new HashMap<String, Object>();
		maps.put("pass_key", ApiSite.pass_key);
		JsonTask task = new JsonTask(context,Utils.get_url_root(context),new CouponCallback(CouponActivity.this), 1, false);
		task.asyncJson(maps, true);
	}

	@Override
	public void onClick(View arg0) {
		switch(arg0.getId()){
		case R.id.img_close:
			finish();
			break;
		}
	}
}
