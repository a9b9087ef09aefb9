/*
 * Lists the time slots for a course, each row showing an hour and a place and styled by the slot's
 * state. State "1" means bookable: a selected row is highlighted and shows an arrow, an unselected
 * one uses normal colours. Every other state is greyed out. openSelectPlace is the next step after
 * a slot is picked: it opens SelectPlaceActivity for a result, passing the slot time and the free
 * flag, and records the slot on the hosting SelectCourseActivity.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.model.SelectCourseOneTimeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.SelectCourseActivity;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

import java.util.ArrayList;

import unnamed.SelectCourseOneTimeClickListener;

/**
 * 选择课程的列表适配器
 * 
 */
public class SelectCourseOneTimeAdapter extends BaseAdapter {

	public Context context;
	ArrayList<SelectCourseOneTimeData> datas;
	private int page = 1;
	/**
	 * Set by the owner; it only decides which is_free value openSelectPlace sends.
	 */
	boolean is_free = false;

	public SelectCourseOneTimeAdapter(Context context, ArrayList<SelectCourseOneTimeData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<SelectCourseOneTimeData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<SelectCourseOneTimeData> datas) {
		this.datas = datas;
	}

	/**
	 * 课程是否免费
	 */
	public boolean isIs_free() {
		return is_free;
	}

	public void setIs_free(boolean is_free) {
		this.is_free = is_free;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		final SelectCourseOneTimeData data = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_course_one_time, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A null state makes the equals call below throw NullPointerException.
		holder.txtHour.setText(data.getHour());
		holder.txtPlace.setText(data.getPlace());

		/**
		 * 判断是否可预定
		 */
		if (data.getState().equals("1")) {
			// Every branch sets both text colours, the arrow's visibility and the background,
			// because a recycled row keeps the styling of whatever item it showed last.
			if (data.isSelected()) {
				// 高亮
				holder.txtHour.setTextColor(Color.parseColor("#ffffff"));
				holder.txtPlace.setTextColor(Color.parseColor("#ffffff"));
				holder.imgArrow.setVisibility(View.VISIBLE);
				convertView.setBackgroundColor(Color.parseColor("#FFC148"));
			} else {
				// 可预定
				holder.txtHour.setTextColor(Color.parseColor("#333333"));
				holder.txtPlace.setTextColor(Color.parseColor("#333333"));
				holder.imgArrow.setVisibility(View.GONE);
				convertView.setBackgroundColor(Color.parseColor("#ffffff"));
			}
		} else {
			// 不可预定
			holder.txtHour.setTextColor(Color.parseColor("#d4d4d4"));
			holder.txtPlace.setTextColor(Color.parseColor("#d4d4d4"));
			holder.imgArrow.setVisibility(View.GONE);
			convertView.setBackgroundColor(Color.parseColor("#efefef"));
		}

		// 监听事件
		convertView.setOnClickListener(new SelectCourseOneTimeClickListener(this, data));

		return convertView;
	}

	/**
	 * 打开选择场馆
	 * 
	 * @param data
	 */
	public void openSelectPlace(SelectCourseOneTimeData data) {
		// A null slot is ignored and nothing opens.
		if (data != null) {
			// The context must be a SelectCourseActivity, since both the result request (request
			// code 0) and the storing of the chosen slot cast to it; any other Context throws
			// ClassCastException.
			Intent intent = new Intent(context, SelectPlaceActivity.class);
			intent.putExtra("time", data.getTime());
			// 免费传1，否则传0
			if (!isIs_free()) {
				// The flag is sent as the string "1" when free and "0" otherwise, not as a boolean
				// extra.
				intent.putExtra("is_free", "0");
			} else {
				intent.putExtra("is_free", "1");
			}
			((SelectCourseActivity) context).startActivityForResult(intent, 0);
			((SelectCourseActivity) context).setSelectCourseOneTimeData(data);
		}
	}

	public class ViewHolder {
		TextView txtHour;
		TextView txtPlace;
		ImageView imgArrow;

		public ViewHolder(View view) {
			txtHour = (TextView) view.findViewById(R.id.txt_hour);
			txtPlace = (TextView) view.findViewById(R.id.txt_place);
			imgArrow = (ImageView) view.findViewById(R.id.img_arrow);
		}

	}

}
