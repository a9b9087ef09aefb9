/*
 * Lists course package groups for one course type. Each row shows a group photo, a name and an
 * about text, followed by one inflated child view per package with its name and amount. Row 0 is
 * drawn twice as tall and shows a bar whose two views get TrialBookClickListener and
 * TrialRebookClickListener. Later rows hide that bar. Package views get a
 * CourseDetailClickListener with the group and the package index. loadData sends a booking request
 * for a group when a user id is stored, and opens LoginActivity otherwise.
 * HomeMainViewPagerAdapter resets page and datas each time it binds this list.
 */
package com.qh.ydb.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.model.HomeCourseListData;
import com.qh.ydb.model.HomeCoursePackageData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.LoginActivity;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BookingJsonCallback;
import unnamed.CourseDetailClickListener;
import unnamed.TrialBookClickListener;
import unnamed.TrialRebookClickListener;

public class HomeViewPagerListAdapter extends BaseAdapter{
	
	ArrayList<HomeCourseListData> datas;
	public Context context;
	int page=1;
	String typeName;
	

	public HomeViewPagerListAdapter(Context context, ArrayList<HomeCourseListData> datas,String typeName) {
		super();
		this.context = context;
		this.typeName= typeName;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		
		// A null list gives zero rows.
		return  datas!=null?datas.size():0;
		
	}

	@Override
	public Object getItem(int arg0) {
		
		// Returns the group itself rather than the position; the 0 branch applies only to a null
		// list, where getCount already reports no rows.
		return datas!=null?datas.get(arg0):0;
		
	}

	@Override
	public long getItemId(int arg0) {
		
		return arg0;
		
	}

	public void setPage(int page) {
		this.page = page;
	}
	
	public int getPage() {
		return page;
	}

	public void setDatas(ArrayList<HomeCourseListData> datas) {
		this.datas = datas;
	}

	public ArrayList<HomeCourseListData> getDatas() {
		return datas;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		
		
		ViewHolder holder=null;
		if(convertView==null)
		{
			// Inflated against the parent without attaching, so the layout root keeps its list
			// layout parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home_coursetype_list, parent, false);
			holder= new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		final HomeCourseListData data = datas.get(position);
		
		ImageLoadUtil.show(context, data.getPackages_group_photo(), holder.photoView,500);
		holder.nameView.setText(data.getPackages_group_name());
		holder.aboutView.setText(data.getPackages_group_about());
		
		// Package views from a previous bind are removed first, or a recycled row would show the
		// old packages followed by the new ones.
		holder.bottomLayout.removeAllViews();
		
		// getPackages must be non-null here; an empty package list leaves the bottom section with
		// no child views.
		for(int j=0;j<data.getPackages().size();j++)
		{
			HomeCoursePackageData module = data.getPackages().get(j);
			
			View child = LayoutInflater.from(context).inflate(R.layout.item_home_coursetype_list_bottom, null);
			// The listener carries the group and the index j, so a click identifies which package
			// within the group was picked.
			child.setOnClickListener(new CourseDetailClickListener(this, data, j));
			TextView moduleText = (TextView) child.findViewById(R.id.txtView);
			moduleText.setText(module.getPackages_name());
			TextView priceText = (TextView) child.findViewById(R.id.txt_price);
			priceText.setText("￥"+module.getPackages_amount());
			
			holder.bottomLayout.addView(child);
			
		}
		
		
		if(position == 0)
		{
			// Subtracts 40 from the screen width, divides by 4 and multiplies back, which rounds
			// down to a multiple of 4. A width of 1080 gives 1040/4*4 = 1040, and 1082 gives
			// 1042/4 = 260, times 4 = 1040. Photo and back layout match in height.
			holder.photoView.getLayoutParams().height = (SM.getScreenWidth((Activity) context)-40)/4*4;
			holder.backLayout.getLayoutParams().height = (SM.getScreenWidth((Activity) context)-40)/4*4;
			holder.joinLayout.setVisibility(View.VISIBLE);
			holder.joinView.setOnClickListener(new TrialBookClickListener(this, position));
			holder.orderView.setOnClickListener(new TrialRebookClickListener(this, position));
		}else
		{
			// Same base times 2: a width of 1080 gives 260*2 = 520, half the height of row 0.
			holder.photoView.getLayoutParams().height = (SM.getScreenWidth((Activity) context)-40)/4*2;
			holder.backLayout.getLayoutParams().height = (SM.getScreenWidth((Activity) context)-40)/4*2;
			// Hidden explicitly because a view first used for row 0 can be recycled to another
			// position with the bar still visible.
			holder.joinLayout.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	
	
	public static class ViewHolder
	{
		ImageView photoView;
		RelativeLayout backLayout;
		TextView nameView;
		TextView aboutView;
		LinearLayout joinLayout;
		TextView joinView;
		TextView orderView;
		LinearLayout bottomLayout;
		
		public ViewHolder(View view) {
			photoView = (ImageView) view.findViewById(R.id.img_pic);
			backLayout = (RelativeLayout) view.findViewById(R.id.layout_back);
			nameView = (TextView) view.findViewById(R.id.txt_name);
			aboutView = (TextView) view.findViewById(R.id.txt_about);
			
			joinLayout = (LinearLayout) view.findViewById(R.id.layout_join);
			
			joinView = (TextView) view.findViewById(R.id.txt_join);
			orderView = (TextView) view.findViewById(R.id.txt_order);
			bottomLayout = (LinearLayout) view.findViewById(R.id.layout_bottom);
			
		}
	}
	
	/**
	 * position indexes datas, so it must be within the current list.
	 */
	public void loadData(int position)
	{
		
		// With no stored user id, no request is sent and the login screen is opened instead.
		if(!Utils.get_user_id(context).equals("no_value"))
		{
			
			HashMap<String, Object> map = new HashMap<String, Object>();
			
			if(!Utils.get_user_id(context).equals("no_value"))
			{
				map.put("user_id", Utils.get_user_id(context));
			}else
			{
				map.put("user_id", "");
			}
			
			HomeCourseListData data = datas.get(position);
			
			// A group id equal to "no_value" is sent as an empty pg_id.
			if(!data.getPackages_group_id().equals("no_value"))
			{
				map.put("pg_id", data.getPackages_group_id());
			}else
			{
				map.put("pg_id", "");
			}
			
			map.put("pass_key", ApiSite.pass_key);
			
			// The URL is the stored root plus the booking path; the response goes to a
			// BookingJsonCallback built with this adapter.
			JsonTask task = new JsonTask(context,Utils.get_url_root(context)+ApiSite.packages_book,new BookingJsonCallback(this), 1, false);

			task.asyncJson(map, true);
			
		}else
		{
			context.startActivity(new Intent(context, LoginActivity.class));
		}
	}

}
