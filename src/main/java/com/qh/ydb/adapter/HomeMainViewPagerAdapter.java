/*
 * Pages through course types, one ListViewWithAutoLoad inside a HalfSwipeRefreshLayout per type.
 * The constructor builds one HomeViewPagerListAdapter per type in the same order, so page i uses
 * both pagerAdapters and courseTypes at index i. Binding a page view resets that list adapter to
 * page 1 with an empty list and starts a request for the type's packages. HomeJsonCallback gets
 * the adapter and list view for the response. The refresh and footer-load listeners get this
 * adapter, the page position and the holder.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.HalfSwipeRefreshLayout;
import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jakewharton.salvage.RecyclingPagerAdapter;
import com.qh.ydb.model.HomeCourseListData;
import com.qh.ydb.model.HomeCourseTypeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.HomeFootLoadListener;
import unnamed.HomeJsonCallback;
import unnamed.HomeRefreshListener;

/** 
 * 首页课程类型分页适配器，每个类型一页课程列表
 */
public class HomeMainViewPagerAdapter extends RecyclingPagerAdapter {
	
	public Context context;
	public ArrayList<HomeCourseTypeData> courseTypes;
	/**
	 * Filled only in the constructor, one entry per course type; replacing courseTypes afterwards
	 * would break the index pairing that getView relies on.
	 */
	public ArrayList<HomeViewPagerListAdapter> pagerAdapters=new ArrayList<HomeViewPagerListAdapter>();

	public HomeMainViewPagerAdapter(Context context, ArrayList<HomeCourseTypeData> courseTypes) {
		this.context = context;
		this.courseTypes = courseTypes;
		
		if(courseTypes!=null&&courseTypes.size()>0)
		{
			for(HomeCourseTypeData type:courseTypes)
			{
				pagerAdapters.add(new HomeViewPagerListAdapter(context, new ArrayList<HomeCourseListData>(), type.getName()));
			}
		}
		
	}

	@Override
	public int getCount() {
		// A null type list gives zero pages.
		return courseTypes!=null?courseTypes.size():0;
	}

	@Override
	public View getView(int position, View view, ViewGroup container) {
		ViewHolder holder;
		if (view == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.item_home_main_viewpager, container, false);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Clears any refresh spinner left on a recycled page view from its earlier use.
		holder.refreshLayout.setRefreshing(false);
		
		// The list is emptied and the page set back to 1 on every bind, so each page starts its
		// data again from the first page.
		pagerAdapters.get(position).setPage(1);
		pagerAdapters.get(position).setDatas(new ArrayList<HomeCourseListData>());
		holder.listView.setAdapter(pagerAdapters.get(position));
		
		holder.refreshLayout.setOnRefreshListener(new HomeRefreshListener(this, position, holder));
		holder.listView.setFootViewListener(new HomeFootLoadListener(this, holder, position));
		
		loadDatas(holder, pagerAdapters.get(position), courseTypes.get(position).getId());

		return view;
	}

	public void loadDatas(ViewHolder holder, final HomeViewPagerListAdapter adapter,String type_id) {

		HashMap<String, Object> map = new HashMap<String, Object>();

		map.put("pass_key", ApiSite.pass_key);
		// A stored user id equal to "no_value" means no user is saved, so an empty user_id is
		// sent.
		if(Utils.get_user_id(context).equals("no_value"))
		{
			map.put("user_id", "");
		}else
		{
			map.put("user_id", Utils.get_user_id(context));
		}
		
		map.put("type_id", type_id);
		map.put("city", Utils.get_user_city_name(context));
		

		// The URL is the stored root plus the packages path; the response goes to HomeJsonCallback
		// together with the target list adapter and list view.
		JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.packages, new HomeJsonCallback(this, adapter, holder.listView), 1, false);

		task.asyncJson(map, true);

		// Runs as soon as the request is started, not when its response arrives.
		holder.refreshLayout.setRefreshing(false);

	}

	/**
	 * Static, so it holds no reference to the pager adapter; both views are looked up once per
	 * inflated page and kept in the tag.
	 */
	public static class ViewHolder {
		final HalfSwipeRefreshLayout refreshLayout;
		final ListViewWithAutoLoad listView;
		
		public ViewHolder(View view) {
			refreshLayout = (HalfSwipeRefreshLayout) view.findViewById(R.id.halfSwipeRefreshLayout);
			listView = (ListViewWithAutoLoad) view.findViewById(R.id.listViewWithAutoLoad);
		}

	}

}
