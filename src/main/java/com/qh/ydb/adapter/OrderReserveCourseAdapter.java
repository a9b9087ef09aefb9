/*
 * Lists course slots for a booking. Each row shows a date, a time and a venue name, and gets a
 * click listener holding this adapter and the slot. The context is private, and the static
 * getContext lets other code read it from a given adapter. Rows reuse ReserveCourseViewHolder from
 * the view tag.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.OrderReserveCourseData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.ReserveCourseClickListener;

/**
 * 提交预约课程顺序
 */
public class OrderReserveCourseAdapter extends BaseAdapter {
	private Context context;
	ArrayList<OrderReserveCourseData> datas;

	/**
	 * Static rather than an instance method: it takes the adapter explicitly and returns its
	 * private context.
	 */
	public static Context getContext(OrderReserveCourseAdapter adapter) {
		return adapter.context;
	}

	public OrderReserveCourseAdapter(Context context,ArrayList<OrderReserveCourseData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<OrderReserveCourseData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<OrderReserveCourseData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// datas must be non-null; an empty list shows no rows.
		return datas.size();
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
		ReserveCourseViewHolder holder;
		OrderReserveCourseData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_reserve_course_list, null);
			holder = new ReserveCourseViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ReserveCourseViewHolder) convertView.getTag();
		}
		holder.dateText.setText(data.getDate());//日期
		holder.timeText.setText(data.getTime());//时间
		holder.storeNameText.setText(data.getStore_name());//场馆名
		// Recreated on each bind, so a click on a recycled row refers to the slot it now shows.
		convertView.setOnClickListener(new ReserveCourseClickListener(this, data));//	预约课程监听器	
		
		return convertView;
	}

	/**
	 * 预约课程的Holder
	 */
	static class ReserveCourseViewHolder {
		TextView dateText;// 日期
		TextView timeText;// 时间
		TextView storeNameText;// 场馆名
		
		/**
		 * Looks up the three text views once per inflated row, so later binds only set text.
		 */
		public ReserveCourseViewHolder(View view) {
			dateText = (TextView) view.findViewById(R.id.txt_date);
			timeText = (TextView) view.findViewById(R.id.txt_time);
			storeNameText = (TextView) view.findViewById(R.id.txt_store_name);
		}
	}
}
