/*
 * Paged list of system messages with pull-to-refresh and load-more. loadMessages posts the pass
 * key, the adapter's page and the user id, and SystemMessageCallback receives the reply.
 * handleResponse fills or extends the adapter, stores the icon base URL, advances the page and
 * shows or hides the load-more footer. The static helpers expose the two private methods to other
 * classes. Finishing this screen also navigates to the tab screen.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.adapter.SystemMessageAdapter;
import com.qh.ydb.model.SystemMsgListData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import unnamed.SystemMessageRefreshListener;
import unnamed.SystemMessageLoadMoreListener;
import unnamed.SystemMessageCallback;
import unnamed.SystemMessageListType;

/**
 * 系统消息页面
 */
public class SystemMessageActivity extends Activity implements View.OnClickListener {

	Context context = SystemMessageActivity.this;
	/**
	 * The adapter starts with an empty base URL; handleResponse replaces it with the response's
	 * "icon" value.
	 */
	String baseUrl = "";

	public HalfSwipeRefreshLayout refreshLayout;
	ListViewWithAutoLoad listMsg;
	public SystemMessageAdapter adapter;

	@Override
	public void finish() {
		// Every finish, including the back button, also opens TabHostActivity.
		super.finish();
		SM.goToIndex(context, TabHostActivity.class );
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("系统消息页面");
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("系统消息页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemmessage);

		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listMsg = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		adapter = new SystemMessageAdapter(context, baseUrl,
				new ArrayList<SystemMsgListData>());
		refreshLayout.setOnRefreshListener(new SystemMessageRefreshListener(SystemMessageActivity.this));// 刷新监听器
		listMsg.setFootViewListener(new SystemMessageLoadMoreListener(SystemMessageActivity.this));// 加载更多监听器
		listMsg.setAdapter(adapter);

		// 请求数据
		loadMessages();

	}

	// 请求数据
	private void loadMessages() {

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("pass_key", ApiSite.pass_key);
		params.put("page", adapter.getPage());
		// Without a logged-in user, an empty user_id is sent.
		if (Utils.get_user_id(context).equals("no_value")) {
			params.put("user_id", "");
		} else {
			params.put("user_id", Utils.get_user_id(context));
		}
		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.user_sysmsg,
				new SystemMessageCallback(SystemMessageActivity.this), 1)
				.asyncJson(params, true);
	}

	ArrayList<SystemMsgListData> messages;

	private void handleResponse(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// Any result other than "1" removes the footer, so load-more stops.
			if (jsonObject.getString("result").equals("1")) {
				String str_url = jsonObject.getJSONObject("data").getString(
						"icon");
				messages = new Gson().fromJson(jsonObject.getJSONObject("data")
						.getString("list"), new SystemMessageListType(
						SystemMessageActivity.this).getType());
				// A first page with rows replaces the list; otherwise rows are appended, so an
				// empty first page leaves whatever rows the adapter already holds.
				if (adapter.getPage() == 1 && messages.size() > 0) {
					adapter.setDatas(messages);
				} else {
					adapter.getDatas().addAll(messages);
				}
				adapter.setStr_url(str_url);
				// The page advances after every successful parse, even when no rows came back.
				adapter.setPage(adapter.getPage() + 1);
				// The footer stays only while the server reports "isnext" as "1".
				if (jsonObject.getJSONObject("data").getString("isnext")
						.equals("1")) {
					listMsg.showFootView();
				} else {
					listMsg.removeFootView();
				}
				adapter.notifyDataSetChanged();// 刷新ListView
			} else {
				listMsg.removeFootView();
			}
		} catch (Exception e) {
			Log4Trace.show(e);
		}
		// Outside the try, so the refresh spinner stops on success, on a failed result and on a
		// parse error alike.
		refreshLayout.setRefreshing(false);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.txt_back:
			finish();
			break;
		default:
			break;
		}
	}


	/**
	 * Static wrappers give other classes access to the private handler and loader.
	 */
	public static void handleResponseOf(SystemMessageActivity systemMessageActivity,
			String result) {
		systemMessageActivity.handleResponse(result);
	}


	public static void loadMessagesOf(
			SystemMessageActivity systemMessageActivity) {
		systemMessageActivity.loadMessages();
	}
}
