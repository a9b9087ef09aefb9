/*
 * Fills item_analysis rows with the title and content of each PhysicalAnalysisData in the list.
 * Rows are reused through a ViewHolder kept as the view tag. setDatas replaces the list without
 * notifying, so the caller must trigger the refresh.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.PhysicalAnalysisData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

/**
 * 体能记录的训练建议 Adapter
 */
public class AnalysisAdapter extends BaseAdapter {

	Context context;
	ArrayList<PhysicalAnalysisData> datas;

	public AnalysisAdapter(Context context, ArrayList<PhysicalAnalysisData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setDatas(ArrayList<PhysicalAnalysisData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the data object.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Read before the recycle check, so an out-of-range position fails before any view work.
		PhysicalAnalysisData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_analysis, null);
			// The holder looks up the views once per inflated row; recycled rows read it back from
			// the tag.
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.titleText.setText(data.getTitle());// 建议标题
		holder.contentText.setText(data.getContent());// 建议内容
		return convertView;
	}

	static class ViewHolder {
		TextView titleText;
		TextView contentText;

		ViewHolder(View view) {
			titleText = (TextView) view.findViewById(R.id.txt_title);
			contentText = (TextView) view.findViewById(R.id.txt_content);
		}
	}
}
