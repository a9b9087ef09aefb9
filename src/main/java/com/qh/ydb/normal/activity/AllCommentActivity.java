/*
 * Lists all comments for one trainer in a paged list with pull-to-refresh and a load-more footer.
 * onCreate reads the trainer id, wires the refresh and load-more listeners, attaches an empty
 * comment adapter and requests the first page. loadData posts the trainer id, the adapter's
 * current page and the API pass key to the trainer comment endpoint. It then hands the JSON reply
 * to CommentJsonCallback.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.View;

import com.qh.ydb.adapter.CommentListAdapter;
import com.qh.ydb.model.CoachCommentData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommentJsonCallback;
import unnamed.CommentLoadMoreListener;
import unnamed.CommentRefreshListener;

/**
 * 全部评论
 * */
public class AllCommentActivity extends Activity implements View.OnClickListener {

	Context context = this;
	String trainerId = "";
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	public CommentListAdapter adapter;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("全部评论页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("全部评论页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_all_comment);
		// The launching intent must carry a trainer_id string; without it getStringExtra returns
		// null and trim throws NullPointerException.
		trainerId = getIntent().getStringExtra("trainer_id").trim();
		refreshLayout = (HalfSwipeRefreshLayout) findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad) findViewById(R.id.listViewWithAutoLoad);
		refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
		listView.setFootViewListener(new CommentLoadMoreListener(this));
		adapter = new CommentListAdapter(context, new ArrayList<CoachCommentData>());
		listView.setAdapter(adapter);
		loadData();
	}

	/**
	 * Each call asks for whatever page the adapter reports at that moment, so the adapter's page
	 * state decides which page is fetched.
	 */
	public void loadData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("trainer_id", trainerId);
		map.put("page", adapter.getPage());
		map.put("pass_key", ApiSite.pass_key);
		JsonTask loadComment = new JsonTask(context, Utils.get_url_root(context) + ApiSite.trainer_info_comment, new CommentJsonCallback(this), 1, false);
		loadComment.asyncJson(map, true);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.img_close:
			finish();
			break;
		default:
			break;
		}
	}
}
