/*
 * Binds booked orders to rows showing coach, order and price details plus a refund button. Rows
 * reuse ViewHolder from the view tag, and each bind sets every text, so a recycled row shows only
 * the current order. The refund button gets a listener holding this adapter and the order. The
 * order's state string decides whether the button offers a refund or shows one already in
 * progress.
 */
package com.qh.ydb.adapter;

import android.content.Context;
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

import unnamed.RefundClickListener;

/**
 * 订单管理——预订中订单布局
 */
public class OrderManageBookedAdapter extends BaseAdapter {
	public Context context;
	ArrayList<OrderData> datas;
	/**
	 * Starts at 1; only stored and returned here, for the caller's paging.
	 */
	private int page = 1;

	public OrderManageBookedAdapter(Context context, ArrayList<OrderData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public ArrayList<OrderData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<OrderData> datas) {
		this.datas = datas;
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
		OrderData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_booked_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.show(context, data.getHead(), holder.headImage, 50);
		ImageLoadUtil.show(context, data.getType_icon(), holder.iconImage, 200);
		// Two tabs follow the nickname as spacing in the row.
		holder.nameText.setText(data.getNick_name() + "\t\t");
		holder.orderIdText.setText("订单编号：" + data.getOrder_id());
		holder.classNameText.setText(data.getType());
		holder.classNumText.setText("课程数量：" + data.getCourse_num() + "节课");
		holder.classPriceText.setText("¥" + data.getCourse_price());
		// Coupon text is always cleared, so a recycled row never keeps an older value.
		holder.couponText.setText("");
		holder.totalText.setText("总价：¥" + data.getAmount());
		holder.refundText.setText(data.getRefund());
		// The listener is attached before clickability is set. setOnClickListener makes the view
		// clickable, so attaching it afterwards would undo the disabled state for orders already
		// being refunded.
		holder.actionText.setOnClickListener(new RefundClickListener(this, data));
		// State "6" disables the button and shows the refund as in progress; every other state
		// shows an enabled refund button. getState must be non-null.
		if (data.getState().equals("6")) {
			holder.actionText.setText("退款中");
			holder.actionText.setClickable(false);
		} else {
			holder.actionText.setText("退款");
			holder.actionText.setClickable(true);
		}
		return convertView;
	}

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
		TextView actionText;// 行为按钮
		TextView refundText;// 退款文字

		public ViewHolder(View view) {
			headImage = (RoundImageView) view.findViewById(R.id.img_head);
			iconImage = (ImageView) view.findViewById(R.id.img_icon);
			nameText = (TextView) view.findViewById(R.id.txt_name);
			orderIdText = (TextView) view.findViewById(R.id.txt_order_id);
			classNameText = (TextView) view.findViewById(R.id.txt_class_name);
			classNumText = (TextView) view.findViewById(R.id.txt_class_num);
			classPriceText = (TextView) view.findViewById(R.id.txt_class_price);
			couponText = (TextView) view.findViewById(R.id.txt_coupon);
			refundText = (TextView) view.findViewById(R.id.txt_refund);
			totalText = (TextView) view.findViewById(R.id.txt_all_mone);
			actionText = (TextView) view.findViewById(R.id.txt_booked_01);
		}
	}
}
