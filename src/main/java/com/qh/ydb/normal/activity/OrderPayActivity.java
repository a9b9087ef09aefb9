/*
 * Shows an order awaiting payment and pays it through Alipay. `onCreate` registers a receiver for
 * the order-finished broadcast and calls `loadData`. That call and the later `setState` post to
 * the server with the same `OrderPayInfoCallBack` class, told apart by the `orderAction` or
 * `setStateAction` string passed in. `payWithAlipay` needs `payData` to be present, builds the
 * order string from it and hands the string to `AlipayTaskRunnable` on a worker thread. Both the
 * back key and the close icon open a leave confirmation instead of finishing directly.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.plus.JsonTask;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.qh.ydb.model.PayData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.AlipayTaskRunnable;
import unnamed.OrderPayFinishReceiver;
import unnamed.OrderPayHandler;
import unnamed.OrderPayInfoCallBack;
import unnamed.PayDialogDismissListener;
import unnamed.PayDialogFinishListener;

/**
 * 订单支付页面：显示订单号、内容和金额，通过支付宝支付
 */
public class OrderPayActivity extends Activity implements View.OnClickListener {

	public Context context = this;
	/**
	 * Passed to the callback so it can tell a pay-info response from a set-state response.
	 */
	public String orderAction = "order_pay";// 获取支付信息的请求标记
	public String setStateAction = "set_state";// 设置订单状态的请求标记
	public PayData payData;
	String orderId = "";
	private Handler handler;
	OrderPayFinishReceiver finishReceiver;

	/**
	 * Gives outside code access to the private handler that `onCreate` creates.
	 */
	public static Handler getHandler(OrderPayActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("订单支付页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("订单支付页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_pay);
		orderId = getIntent().getStringExtra("order_id");
		handler = new OrderPayHandler(this);
		// 微信支付成功后的订单完成广播关闭本页
		finishReceiver = new OrderPayFinishReceiver(this);
		// Registered here and unregistered in `onDestroy`. The two calls must stay paired, or
		// Android reports a leaked receiver or throws on unregister.
		registerReceiver(finishReceiver, new IntentFilter(Utils.broadcast_order_over));
		loadData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(finishReceiver);
	}

	/**
	 * 获取订单的支付信息
	 */
	void loadData() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		params.put("order_id", orderId);
		params.put("pass_key", ApiSite.pass_key);
		// Sends the user id, order id and `pass_key` to the `order_pay` path.
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_pay,
				new OrderPayInfoCallBack(this, orderAction), 1, false).asyncJson(params, true);
	}

	/**
	 * 支付成功后将订单置为已支付
	 */
	public void setState() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		params.put("order_id", orderId);
		params.put("pass_key", ApiSite.pass_key);
		// Uses the same parameters as `loadData` plus `act=set_state`, posted to the
		// `order_action` path.
		params.put("act", "set_state");
		new JsonTask(context, Utils.get_url_root(context) + ApiSite.order_action,
				new OrderPayInfoCallBack(this, setStateAction), 1, false).asyncJson(params, true);
	}

	/**
	 * 支付宝支付：在子线程中调用支付接口
	 */
	void payWithAlipay() {
		// Tapping pay before the pay info is stored in `payData` does nothing.
		if (payData == null) {
			return;
		}
		// Wraps each value in double quotes and joins them with `&`. For example, order A1, info
		// "Course" and amount 100 give `out_trade_no="A1"&subject="Course"&total_fee="100"`.
		String orderInfo = "out_trade_no=\"" + payData.getOrder_id() + "\"&subject=\"" + payData.getInfo()
				+ "\"&total_fee=\"" + payData.getAmount() + "\"";
		new Thread(new AlipayTaskRunnable(this, orderInfo)).start();
	}

	/**
	 * 离开前确认
	 */
	void dialogWithLeave() {
		Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// `requestFeature` must come before `setContentView`, because Android rejects feature
		// requests once content has been added.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		// A `ColorDrawable` built with no argument has color 0, which is transparent, so only the
		// inflated layout is visible.
		window.setBackgroundDrawable(new ColorDrawable());
		View view = LayoutInflater.from(context).inflate(R.layout.view_dialog_with_ok_and_cancel, null);
		((TextView) view.findViewById(R.id.txt_title)).setText("提示");
		((TextView) view.findViewById(R.id.txt_msg)).setText("订单尚未支付，确定要离开吗？");
		((Button) view.findViewById(R.id.btn_cancel)).setOnClickListener(new PayDialogDismissListener(this, dialog));
		((Button) view.findViewById(R.id.btn_enter)).setOnClickListener(new PayDialogFinishListener(this, dialog));
		window.setContentView(view);
		dialog.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			dialogWithLeave();
			// Returning true consumes the back key, so the activity stays open until the dialog's
			// confirm button is pressed.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			dialogWithLeave();
			break;
		case R.id.txt_pay:
			payWithAlipay();
			break;
		default:
			break;
		}
	}
}
