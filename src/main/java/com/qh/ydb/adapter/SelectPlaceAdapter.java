/*
 * Lists venues with a store name and an address, drawing the selected row highlighted. The
 * selection is kept as a flag on each SelectPlaceData, not in the adapter. clearSelection
 * therefore walks the whole list resetting each flag and then refreshes the view. Each row click
 * passes the adapter, the position and the item to a listener.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.SelectPlaceClickListener;

/**
 * 选择场馆的列表适配器
 * 
 */
public class SelectPlaceAdapter extends BaseAdapter {

	public Context context;
	public ArrayList<SelectPlaceData> datas;
	private int page = 1;

	public SelectPlaceAdapter(Context context, ArrayList<SelectPlaceData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<SelectPlaceData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<SelectPlaceData> datas) {
		this.datas = datas;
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

		final SelectPlaceData data = datas.get(position);
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_select_place, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.txtStore.setText(data.getStore());
		holder.txtAddress.setText(data.getAddress());

		// Both branches set the two text colours and the background, so a recycled row never keeps
		// the previous item's highlight.
		if (data.isSelected()) {
			// 高亮
			holder.txtStore.setTextColor(Color.parseColor("#ffffff"));
			holder.txtAddress.setTextColor(Color.parseColor("#ffffff"));
			convertView.setBackgroundColor(Color.parseColor("#FFC148"));
		} else {
			holder.txtStore.setTextColor(Color.parseColor("#606060"));
			holder.txtAddress.setTextColor(Color.parseColor("#A6A6A6"));
			convertView.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		// 监听事件
		convertView.setOnClickListener(new SelectPlaceClickListener(this, position, data));

		return convertView;
	}

	/**
	 * 让当前列表中的所有数据条，都不高亮
	 */
	public void clearSelection() {
		// Works on the list stored now. notifyDataSetChanged is needed because views already on
		// screen would otherwise keep their highlight until they are next bound.
		for (int i = 0; i < datas.size(); i++) {
			datas.get(i).setSelected(false);
		}
		notifyDataSetChanged();
	}

	public class ViewHolder {
		TextView txtStore;
		TextView txtAddress;

		public ViewHolder(View view) {
			txtStore = (TextView) view.findViewById(R.id.txt_01);
			txtAddress = (TextView) view.findViewById(R.id.txt_02);
		}
	}

}
