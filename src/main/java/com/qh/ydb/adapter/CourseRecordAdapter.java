/*
 * Binds a list of course record entries to rows built from the item_course_record layout. Each row
 * keeps a view holder in its tag, so a recycled row skips the view lookups. The list reference is
 * held as given, so edits to it, or a list swapped in through setDatas, show on the next redraw.
 * The page field is only stored and returned here, for callers that track which page of records
 * has been loaded.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.CourseRecordData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

public class CourseRecordAdapter extends BaseAdapter{
	/**
	 * Row source; getCount and getView index straight into it, so it must be non-null before the
	 * adapter is attached to a list.
	 */
	ArrayList<CourseRecordData> datas;
	Context context;
	int page=1;
	
	public CourseRecordAdapter(Context context, ArrayList<CourseRecordData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}
	
	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public ArrayList<CourseRecordData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<CourseRecordData> datas) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		CourseRecordData data = datas.get(position);
		ViewHolder holder=null;
		if(convertView ==null)
		{
			// Inflated without a parent, so the layout root's own layout parameters are not
			// applied; the holder is built once per new row and stored in the tag.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_course_record, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
		{
			// Every row is created by the branch above, so a recycled row always carries a
			// ViewHolder in its tag.
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.dateText.setText(data.getDate());
		holder.timeText.setText(data.getTime());
		holder.typeNameText.setText(data.getTrainer_type_name());
		holder.typeContentText.setText(data.getTrain_record());
		// The trainer name is shown after a fixed text prefix, so an empty name still shows the
		// prefix.
		holder.trainerNameText.setText("教练："+data.getTrain_name());
		
		return convertView;
	}
	
	public class ViewHolder
	{
		TextView dateText;
		TextView timeText;
		TextView typeNameText;
		TextView typeContentText;
		TextView trainerNameText;
		
		public ViewHolder(View view) {
			dateText = (TextView) view.findViewById(R.id.txt_date);
			timeText = (TextView) view.findViewById(R.id.txt_time);
			typeNameText = (TextView) view.findViewById(R.id.txt_type_name);
			typeContentText = (TextView) view.findViewById(R.id.txt_type_content);
			trainerNameText = (TextView) view.findViewById(R.id.txt_trainer_name);
		}
		
		
	}

}
