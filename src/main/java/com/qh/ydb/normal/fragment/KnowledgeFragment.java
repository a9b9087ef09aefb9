/*
 * Shows articles from the article endpoint in a pull-to-refresh list that loads more at its foot.
 * onCreateView binds the list, the refresh layout and the no-data view, and attaches listeners
 * built with this fragment. It then sets an empty adapter and calls loadData, which posts the date
 * field asynchronously with KnowledgeDataCallback.
 */
package com.qh.ydb.normal.fragment;

import android.os.Bundle;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.qh.ydb.adapter.KnowledgeAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.KnowledgeDataRefreshListener;
import unnamed.KnowledgeFootListener;
import unnamed.KnowledgeDataCallback;

public class KnowledgeFragment extends Fragment {
	
	public HalfSwipeRefreshLayout refreshLayout;
	public ListViewWithAutoLoad listView;
	
	public KnowledgeAdapter adapter;
	
	/**
	 * Sent as the date parameter. It starts empty, so the first request carries an empty date.
	 */
	public String date = "";
	public RelativeLayout layoutNoData;
	
	public KnowledgeFragment() {
		super();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page start here and the page end in onPause are paired under the same page name for
		// analytics timing.
		MobclickAgent.onPageStart("知识页面");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("知识页面");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View vc = inflater.inflate(R.layout.fragment_knowledge, container, false);
		
		refreshLayout = (HalfSwipeRefreshLayout) vc.findViewById(R.id.halfSwipeRefreshLayout);
		listView = (ListViewWithAutoLoad)vc.findViewById(R.id.listViewWithAutoLoad);
		layoutNoData = (RelativeLayout) vc.findViewById(R.id.layout_nodata);
		
		refreshLayout.setOnRefreshListener(new KnowledgeDataRefreshListener(this));
		listView.setFootViewListener(new KnowledgeFootListener(this));
		
		// The adapter is set on the list before loadData, so the list already has an adapter when
		// the asynchronous request is started.
		adapter = new KnowledgeAdapter(getActivity(), new ArrayList<>());
		listView.setAdapter(adapter);
		loadData();
		return vc;
	}
	
	public void loadData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("date", date);
		map.put("pass_key", ApiSite.pass_key);
		// The URL is the root from Utils plus the article path, and the callback is built with
		// this fragment.
		JsonTask jTask = new JsonTask(getActivity(), Utils.get_url_root(getActivity())+ApiSite.article, new KnowledgeDataCallback(this), 1, false);
		jTask.asyncJson(map, true);
	}
	
	
}
