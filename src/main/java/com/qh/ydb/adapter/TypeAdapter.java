/*
 * Lists course types as rows of name and per-lesson price. Each row gets a CourseTypeClickListener
 * carrying its CourseTypeData, and typeListener holds the callback for a chosen type. setDatas
 * only replaces the list, so the caller refreshes the view afterwards.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.CourseTypeData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.CourseTypeClickListener;

/**
 * 选择课程种类对话框的 Adapter
 */
public class TypeAdapter extends BaseAdapter {

	Context context;
	ArrayList<CourseTypeData> datas;
	/**
	 * Null until setUpdatatypeListener is called.
	 */
	public upDataTypeListener typeListener;

	public TypeAdapter(Context context, ArrayList<CourseTypeData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setDatas(ArrayList<CourseTypeData> datas) {
		this.datas = datas;
	}

	public void setUpdatatypeListener(upDataTypeListener typeListener) {
		this.typeListener = typeListener;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		CourseTypeData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_course_type, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.nameText.setText(data.getName());// 种类名
		// The price text is shown as stored, so "120" becomes "120元/节".
		holder.priceText.setText(data.getPrice() + "元/节");// 单价
		// Set again on every getView so a recycled row carries the data of its current position.
		convertView.setOnClickListener(new CourseTypeClickListener(this, data));
		return convertView;
	}

	static class ViewHolder {
		TextView nameText;
		TextView priceText;

		ViewHolder(View view) {
			nameText = (TextView) view.findViewById(R.id.txt_name);
			priceText = (TextView) view.findViewById(R.id.txt_price);
		}
	}

	/**
	 * 选中课程种类的回调
	 */
	public interface upDataTypeListener {
		public void callback(CourseTypeData courseType);
	}
}
