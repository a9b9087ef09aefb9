/*
 * Binds finished or cancelled orders to rows with coach, order and price details, a status label
 * and a rating button. Rows reuse ViewHolder from the view tag. The rating button always gets a
 * listener holding this adapter and the order. The order's state and its is_score flag then set
 * the button's label, colours, background and whether it accepts clicks.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.CommentClickListener;

/**
 * 订单管理——历史订单布局
 */
public class OrderManageHistoryAdapter extends BaseAdapter {
	public Context context;
	ArrayList<OrderData> datas;
	/**
	 * Starts at 1; only stored and returned here, for the caller's paging.
	 */
	private int page = 1;

	public OrderManageHistoryAdapter(Context context,
			ArrayList<OrderData> datas) {
		this.context = context;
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

	public ArrayList<OrderData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<OrderData> datas) {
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
		OrderData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_history_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.show(context, data.getHead(), holder.headImage, 50);
		ImageLoadUtil.show(context, data.getType_icon(), holder.iconImage, 200);
		// The nickname is followed by tab, space, tab as spacing.
		holder.nameText.setText(data.getNick_name() + "\t \t");
		holder.orderIdText.setText("订单编号：" + data.getOrder_id());
		holder.classNameText.setText(data.getType());
		holder.classNumText.setText("课程数量：" + data.getCourse_num() + "节课");
		holder.classPriceText.setText("¥" + data.getCourse_price());
		// Coupon text is always cleared so a recycled row doesn't keep an older value.
		holder.couponText.setText("");
		holder.totalText.setText("总价：¥" + data.getAmount());
		// The history list holds states "5" and "3"; each sets the status and the whole button.
		// The listener goes on first, because setOnClickListener makes the view clickable again.
		holder.actionText.setOnClickListener(new CommentClickListener(this, data));
		// getState must be non-null. A finished order's button stays clickable whether or not it
		// has already been rated.
		if (data.getState().equals("5")) {
			holder.statusText.setText("已结束");
			holder.actionText.setClickable(true);
			// is_score "1" shows the grey outlined "rated" look. Any other value shows the blue
			// selector with white text, inviting a rating. getIs_score must be non-null.
			if (data.getIs_score().equals("1")) {
				holder.actionText.setBackgroundResource(R.drawable.shape_round_50_white_line);
				holder.actionText.setText("已评分");
				holder.actionText.setTextColor(Color.parseColor("#9f9f9f"));
			} else {
				holder.actionText
						.setBackgroundResource(R.drawable.selector_round_50_blue);
				holder.actionText.setText("评分");
				holder.actionText.setTextColor(Color.parseColor("#ffffff"));
			}
		} else if (data.getState().equals("3")) {
			// A cancelled order shows the grey rating label with clicks turned off, so it cannot
			// be rated.
			holder.statusText.setText("已取消");
			holder.actionText.setClickable(false);
			holder.actionText
					.setBackgroundResource(R.drawable.shape_round_50_white_line);
			holder.actionText.setText("评分");
			holder.actionText.setTextColor(Color.parseColor("#9f9f9f"));
		}
		return convertView;
	}

	/**
	 * Holds the row's sub-views, found once when the row is inflated; the status label and the
	 * button use the ids txt_booked_01 and txt_booked_02.
	 */
	public class ViewHolder {
		RoundImageView headImage;// 教练头像
		TextView nameText;// 教练姓名
		TextView orderIdText;// 订单编号
		ImageView iconImage;// 课程icon
		TextView classNameText;// 课程名称
		TextView classNumText;// 课程数量
		TextView classPriceText;// 课程价格
		TextView couponText;// 优惠券
		TextView totalText;// 总价
		TextView statusText;// 状态文字
		TextView actionText;// 行为按钮

		public ViewHolder(View view) {
			headImage = (RoundImageView) view.findViewById(R.id.img_head);
			iconImage = (ImageView) view.findViewById(R.id.img_icon);
			nameText = (TextView) view.findViewById(R.id.txt_name);
			orderIdText = (TextView) view.findViewById(R.id.txt_order_id);
			classNameText = (TextView) view.findViewById(R.id.txt_class_name);
			classNumText = (TextView) view.findViewById(R.id.txt_class_num);
			classPriceText = (TextView) view.findViewById(R.id.txt_class_price);
			couponText = (TextView) view.findViewById(R.id.txt_coupon);
			totalText = (TextView) view.findViewById(R.id.txt_all_mone);
			statusText = (TextView) view.findViewById(R.id.txt_booked_01);
			actionText = (TextView) view.findViewById(R.id.txt_booked_02);
		}
	}
}
