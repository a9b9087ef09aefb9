/*
 * Binds unpaid orders to rows with coach, order and price details and two buttons. The left button
 * gets a cancel-order listener and the right one a pay-order listener, each holding this adapter
 * and the order. The adapter also builds a confirm dialog whose OK button passes an order id to a
 * confirm listener. It sends the cancel request to the order action endpoint, with a callback that
 * holds this adapter. A caller can register an upObligationDataListener in a public field, which
 * those listeners and callbacks can reach through the adapter.
 */
package com.qh.ydb.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.RoundImageView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.model.OrderData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ConfirmCancelOrderClickListener;
import unnamed.CancelObligationCallback;
import unnamed.CancelOrderClickListener;
import unnamed.DismissDialogClickListener;
import unnamed.PayOrderClickListener;

/**
 * 订单管理——待支付订单布局
 */
public class OrderManageObligationAdapter extends BaseAdapter {
	public Context context;
	ArrayList<OrderData> datas;
	private int page = 1;
	/**
	 * Null until setUpobligationdatalistener is called, so code calling callBack needs one
	 * registered first.
	 */
	public upObligationDataListener upobligationdatalistener;// 回调接口

	public upObligationDataListener getUpobligationdatalistener() {
		return upobligationdatalistener;
	}

	public void setUpobligationdatalistener(
			upObligationDataListener upobligationdatalistener) {
		this.upobligationdatalistener = upobligationdatalistener;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * The context inflates rows and dialogs and supplies the user id and URL root that loadData
	 * sends.
	 */
	public OrderManageObligationAdapter(Context context,
			ArrayList<OrderData> datas) {
		this.datas = datas;
		this.context = context;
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
					R.layout.item_obligation_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.show(context, data.getHead(), holder.headImage, 50);
		ImageLoadUtil.show(context, data.getType_icon(), holder.iconImage, 200);
		holder.nameText.setText(data.getNick_name() + "\t\t");
		holder.orderIdText.setText("订单编号：" + data.getOrder_id());
		holder.classNameText.setText(data.getType());
		holder.classNumText.setText("课程数量：" + data.getCourse_num() + "节课");
		holder.classPriceText.setText("¥" + data.getCourse_price());
		// Coupon text is always cleared so a recycled row never shows an older value.
		holder.couponText.setText("");
		holder.totalText.setText("总价：¥" + data.getAmount());
		// Both listeners are recreated on each bind, so they hold the order now shown rather than
		// the one the recycled row first showed.
		holder.leftActionText.setOnClickListener(new CancelOrderClickListener(
				this, data));
		holder.rightActionText
				.setOnClickListener(new PayOrderClickListener(this, data));
		return convertView;
	}

	/**
	 * 弹出提示对话框
	 * 
	 * @param title
	 *            标题
	 * @param msg
	 *            提示内容
	 */
	public void dialogWithTip(String title, String msg, final String orderId) {
		final Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// requestFeature has to run before setContentView below, or the window rejects it.
		// Dropping the title bar leaves only the inflated layout visible.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		// A ColorDrawable with no colour set is transparent, so the layout's own shape shows
		// instead of the default dialog frame.
		window.setBackgroundDrawable(new ColorDrawable());
		View root = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_with_ok_and_cancel, null);
		TextView titleText = (TextView) root.findViewById(R.id.txt_title);
		TextView msgText = (TextView) root.findViewById(R.id.txt_msg);
		Button cancelButton = (Button) root.findViewById(R.id.btn_cancel);
		Button enterButton = (Button) root.findViewById(R.id.btn_enter);
		titleText.setText(title);
		msgText.setText(msg);
		// The order id is passed through to the confirm listener, and the cancel button only closes
		// the dialog.
		enterButton.setOnClickListener(new ConfirmCancelOrderClickListener(this,
				dialog, orderId));
		cancelButton
				.setOnClickListener(new DismissDialogClickListener(this, dialog));
		window.setContentView(root);
		// The back key also closes the dialog without confirming.
		dialog.setCancelable(true);
		// From API 14 on, the platform title divider is looked up by name and made fully
		// transparent. The null check covers a divider that is not found. Any exception is only
		// logged, so the dialog is still shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				View titleDivider = dialog.findViewById(context.getResources()
						.getIdentifier("android:id/titleDivider", null, null));
				if (titleDivider != null)
					titleDivider.setBackgroundColor(Color
							.parseColor("#00000000"));
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}
		dialog.show();
	}

	/**
	 * 提交取消订单请求
	 */
	public void loadData(String order_id) {
		// The request sends the stored user id, the shared pass key, the order id and act
		// "cancel", asking the order action endpoint to cancel this order.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("user_id", Utils.get_user_id(context));
		map.put("pass_key", ApiSite.pass_key);
		map.put("order_id", order_id);
		map.put("act", "cancel");
		// The URL is the context's root plus the order action path; the reply goes to
		// CancelObligationCallback, which is given this adapter.
		JsonTask loadTask = new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_action, new CancelObligationCallback(this), 1, false);
		loadTask.asyncJson(map, true);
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
		TextView leftActionText;// 行为按钮
		TextView rightActionText;// 行为按钮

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
			leftActionText = (TextView) view.findViewById(R.id.txt_booked_01);
			rightActionText = (TextView) view.findViewById(R.id.txt_booked_02);
		}
	}

	/**
	 * 回调接口
	 */
	public interface upObligationDataListener {
		/**
		 * Carries no data; the implementer decides what to reload when called.
		 */
		void callBack();
	}
}
