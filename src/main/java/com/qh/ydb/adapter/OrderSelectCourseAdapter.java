/*
 * Backs a list of purchased course types for booking, one row per OrderSelectCourseData. Each row
 * shows the type name and three counts: lessons bought, already booked and still bookable. A row
 * click hands that data item and this adapter to a click listener. The adapter keeps the caller's
 * list object itself, so edits to it show on screen after notifyDataSetChanged.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.model.OrderSelectCourseData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.OrderSelectCourseClickListener;

/**
 * 预约上课的选择课程的列表适配器
 */
public class OrderSelectCourseAdapter extends BaseAdapter {

	private Context context;
	ArrayList<OrderSelectCourseData> datas;

	/**
	 * Static accessor that exposes the private Context to code that holds only the adapter.
	 */
	public static Context getAdapterContext(OrderSelectCourseAdapter adapter) {
		return adapter.context;
	}

	public OrderSelectCourseAdapter(Context context, ArrayList<OrderSelectCourseData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<OrderSelectCourseData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<OrderSelectCourseData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// A null list throws NullPointerException here, because the constructor stores whatever it
		// is given without a check.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the data object, so read the item with
		// getDatas().get(position).
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final OrderSelectCourseData data=datas.get(position);
		ViewHolder holder;
		// A recycled row brings its ViewHolder in the tag, so findViewById runs only once for each
		// inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_select_course_list, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}

		// Every text is set on each call because a recycled row still shows the previous item's
		// values; for example, a course_num of 12 shows as 购买课程：  12节.
		holder.txtName.setText(data.getTrainer_type_name());
		holder.txtNum.setText("购买课程：  "+data.getCourse_num()+"节");
		holder.txtCourseBookNum.setText("已预约："+data.getCourse_book_num()+"节");
		holder.txtCanBookNum.setText("可预约课程："+data.getCan_book_num()+"节");

		// 监听事件
		convertView.setOnClickListener(new OrderSelectCourseClickListener(this,data));

		return convertView;
	}

	static class ViewHolder {
		TextView txtName;
		TextView txtNum;
		TextView txtCourseBookNum;
		TextView txtCanBookNum;

		public ViewHolder(View view) {
			txtName=(TextView) view.findViewById(R.id.txt_name);
			txtNum=(TextView) view.findViewById(R.id.txt_num);
			txtCourseBookNum=(TextView) view.findViewById(R.id.txt_course_book_num);
			txtCanBookNum=(TextView) view.findViewById(R.id.txt_can_book_num);

		}

	}

}
