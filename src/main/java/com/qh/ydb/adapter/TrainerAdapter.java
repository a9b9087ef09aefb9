/*
 * Lists the user's courses, one row per InfoCourseData. Each row shows the course type, the
 * trainer's avatar and name, progress as lessons used out of total, and the first booked session's
 * time, venue and address. The row background and start-button style depend on whether any booking
 * exists and on whether the row is the first one. The start button's label, visibility and
 * clickability follow the course state code 0 to 5. Six listeners receive the adapter, and all but
 * the notice listener also receive the course, for the map, start, call, chat, records and notice
 * actions.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.model.InfoCourseListData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.CallTrainerClickListener;
import unnamed.ChatTrainerClickListener;
import unnamed.CourseRecordClickListener;
import unnamed.NoticeClickListener;
import unnamed.TrainerCourseMapClickListener;
import unnamed.TrainerCourseStateClickListener;

/**
 * 课程ListView的Adapter
 * 
 */
public class TrainerAdapter extends BaseAdapter {

	public Context context;
	ArrayList<InfoCourseData> datas;

	/**
	 * Stored for callers; not read inside the adapter.
	 */
	int page = 1;

	public TrainerAdapter(Context context, ArrayList<InfoCourseData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<InfoCourseData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<InfoCourseData> datas) {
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

		final InfoCourseData data = datas.get(position);
		// A null booking list throws NullPointerException at the size checks below.
		final ArrayList<InfoCourseListData> book = data.getBook();

		HolderView holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_course, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}

		/**
		 * 设置按钮的样式和背景
		 */
		if (book.size() > 0) {
			if (position == 0) {
				holder.layoutRoot.setBackgroundResource(R.drawable.shape_change_orange);
			} else {
				holder.layoutRoot.setBackgroundResource(R.drawable.shape_change_blue);
			}
			holder.txtStart.setBackgroundResource(R.drawable.selector_round_5_green);
		} else {
			holder.layoutRoot.setBackgroundResource(R.drawable.shape_change_gary);
			holder.txtStart.setBackgroundResource(R.drawable.selector_round_5_yellow);
		}

		/**
		 * 课程类型名字，头像，课程进度，教练名字
		 */
		holder.txtTypeName.setText(data.getTrainer_type_name());
		ImageLoadUtil.show(context, data.getHead(), holder.imgHead, 100);
		// For example, 3 lessons used out of 10 shows 课程进度, then a line break, then 3/10节.
		holder.txtCourseNum.setText("课程进度\n" + data.getCourse_used_num() + "/" + data.getCourse_num() + "节");
		holder.txtTrainerName.setText(data.getNick_name());

		// With no booking, the time, place and address views are cleared.
		if (book.size() > 0) {
			holder.txtPlanState.setText("教练");
			// 教练时间，场馆，地址
			holder.txtTime.setText(book.get(0).getDate() + book.get(0).getTime());
			holder.txtPlace.setText(book.get(0).getStore());
			holder.txtAddress.setText(book.get(0).getAddress());
		} else {
			holder.txtPlanState.setText("教练");
			holder.txtTime.setText("");
			holder.txtPlace.setText("");
			holder.txtAddress.setText("");
		}

		// 监听事件
		// 教练地址信息
		holder.layoutCourseInfo.setOnClickListener(new TrainerCourseMapClickListener(this, data));
		// 开始上课按钮的状态
		holder.txtStart.setOnClickListener(new TrainerCourseStateClickListener(this, data, book));
		// 呼叫
		holder.layoutCall.setOnClickListener(new CallTrainerClickListener(this, data));
		// 信息
		holder.layoutNew.setOnClickListener(new ChatTrainerClickListener(this, data));
		// 上课记录
		holder.layoutCourse.setOnClickListener(new CourseRecordClickListener(this, data));
		// 系统公告
		holder.txtNotice.setOnClickListener(new NoticeClickListener(this));

		/**
		 * 判断课程的状态
		 */
		switch (Integer.parseInt(data.getState())) {
		// States 0 and 1 show a visible, clickable button that differs only in its label.
		case 0:
			holder.txtStart.setText("预定课程");
			holder.txtStart.setVisibility(View.VISIBLE);
			holder.txtStart.setClickable(true);
			break;
		case 1:
			holder.txtStart.setText("开始上课");
			holder.txtStart.setVisibility(View.VISIBLE);
			holder.txtStart.setClickable(true);
			break;

		// State 2 still shows the button but makes it unclickable.
		case 2: // 上课中
			holder.txtStart.setText("上课中");
			holder.txtStart.setVisibility(View.VISIBLE);
			holder.txtStart.setClickable(false);
			break;
		// States 3 and 5 remove the button from the layout with GONE and make it unclickable.
		case 3:
			holder.txtStart.setText("");
			holder.txtStart.setVisibility(View.GONE);
			holder.txtStart.setClickable(false);
			break;
		// State 4 shows a clickable 购买课程 button.
		case 4:
			holder.txtStart.setText("购买课程");
			holder.txtStart.setVisibility(View.VISIBLE);
			holder.txtStart.setClickable(true);
			break;
		case 5:
			holder.txtStart.setText("");
			holder.txtStart.setVisibility(View.GONE);
			holder.txtStart.setClickable(false);
			break;

		default:
			break;
		}

		return convertView;
	}

	/**
	 * 缓存到Tag里面的ViewHolder
	 * 
	 */
	public static class HolderView {
		LinearLayout layoutRoot; // 根布局
		TextView txtTypeName; // 课程名字
		TextView txtNotice; // 公告
		RoundImageView imgHead; // 头像
		TextView txtCourseNum; // 课程进度
		RelativeLayout layoutCourseInfo; // 教练场馆时间等信息
		TextView txtTrainerName; // 教练的名字
		TextView txtPlanState; // 上课状态

		TextView txtTime; // 预约上课的时间
		TextView txtPlace; // 预约上课的场馆
		TextView txtAddress; // 预约上课的地址

		LinearLayout layoutCall; // 呼叫按钮
		LinearLayout layoutNew; // 信息按钮
		LinearLayout layoutCourse; // 上课记录
		TextView txtStart; // 开始上课

		public HolderView(View view) {
			layoutRoot = (LinearLayout) view.findViewById(R.id.layout_root);
			txtTypeName = (TextView) view.findViewById(R.id.txt_type_name);
			txtNotice = (TextView) view.findViewById(R.id.txt_notice);
			imgHead = (RoundImageView) view.findViewById(R.id.img_head);
			txtCourseNum = (TextView) view.findViewById(R.id.txt_course_num);
			layoutCourseInfo = (RelativeLayout) view.findViewById(R.id.laout_root_course_info);
			txtTrainerName = (TextView) view.findViewById(R.id.txt_trainer_name);
			txtPlanState = (TextView) view.findViewById(R.id.txt_plan_state);

			txtTime = (TextView) view.findViewById(R.id.txt_time);
			txtPlace = (TextView) view.findViewById(R.id.txt_plase);
			txtAddress = (TextView) view.findViewById(R.id.txt_address);

			layoutCall = (LinearLayout) view.findViewById(R.id.layout_call);
			layoutNew = (LinearLayout) view.findViewById(R.id.layout_new);
			layoutCourse = (LinearLayout) view.findViewById(R.id.layout_course);
			txtStart = (TextView) view.findViewById(R.id.txt_start);
		}
	}

}
