/*
 * Shows transit route lines, one row per route, with a title and a time-and-distance line that
 * Utils derives from the route. Rows are recycled through ViewHolder kept in the view tag. Each
 * bind attaches a click listener that holds this adapter and the row position.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.route.TransitRouteLine;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import unnamed.MapRouteClickListener;

/**
 * 地图查询——显示路线布局
 */
public class MapRouteSelectAdapter extends BaseAdapter {
	public Context context;
	List<TransitRouteLine> datas;
	/**
	 * Starts at 1 and is only stored and returned here, for the caller's own paging.
	 */
	int page = 1;

	public MapRouteSelectAdapter(Context context,
			List<TransitRouteLine> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<TransitRouteLine> getDatas() {
		return datas;
	}

	/**
	 * Takes an ArrayList while getDatas returns a List; the list redraws only after
	 * notifyDataSetChanged.
	 */
	public void setDatas(ArrayList<TransitRouteLine> datas) {
		this.datas = datas;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		TransitRouteLine data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_map_route_select, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleText.setText(Utils.baidu_route_title(data));
		holder.timeText.setText(Utils.baidu_route_time_and_distance(data));
		// The listener gets a position, not the route, so it is resolved against whatever list the
		// adapter holds when the click happens.
		convertView.setOnClickListener(new MapRouteClickListener(this, position));
		return convertView;
	}

	public class ViewHolder {
		TextView titleText;// 路线标题
		TextView timeText;// 时间和距离文字

		public ViewHolder(View view) {
			titleText = (TextView) view.findViewById(R.id.txt_01);
			timeText = (TextView) view.findViewById(R.id.txt_02);
		}
	}
}
