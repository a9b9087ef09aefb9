/*
 * Drives a WeChat-style payment in two steps. `startPay` runs `PayAsyncTask`, which stores a
 * prepay id and then calls `sendPayRequest`; that call refuses to go on while `prepayId` is null
 * and otherwise opens `WXPayEntryActivity`. `prepayId` is the state shared by the task and the
 * send step, so the task must finish before sending can succeed.
 */
package com.qh.ydb.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.wxapi.WXPayEntryActivity;

import unnamed.WxSendPayClickListener;
import unnamed.WxGetPrepayClickListener;
import unnamed.WxPayStartClickListener;

/**
 * 微信支付页面：取得预支付单后发起支付，结果由 WXPayEntryActivity 接收
 */
public class PayWXActivity extends Activity implements View.OnClickListener {

	Context context = this;
	String orderId;
	String prepayId;// 预支付单号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_wx);
		orderId = getIntent().getStringExtra("order_id");
		findViewById(R.id.txt_get_prepay).setOnClickListener(new WxGetPrepayClickListener(this));
		findViewById(R.id.txt_send_pay).setOnClickListener(new WxSendPayClickListener(this));
		findViewById(R.id.txt_pay).setOnClickListener(new WxPayStartClickListener(this));
	}

	/**
	 * 取预支付单并发起支付
	 */
	public static void startPay(PayWXActivity activity) {
		// Passing null makes the task fall back to the order id as the prepay id.
		activity.new PayAsyncTask(null).execute();
	}

	/**
	 * 发起支付请求，支付结果回到 WXPayEntryActivity
	 */
	public static void sendPayRequest(PayWXActivity activity) {
		// If the intent had no `order_id`, the fallback also yields null, and the user gets a
		// toast instead.
		if (activity.prepayId == null) {
			SM.toast(activity.context, "请先获取订单");
			return;
		}
		activity.startActivity(new Intent(activity.context, WXPayEntryActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取预支付单；没有预支付服务时以订单号作预支付单号
	 */
	public class PayAsyncTask extends AsyncTask<Void, Void, String> {

		String givenPrepayId;

		public PayAsyncTask(String givenPrepayId) {
			this.givenPrepayId = givenPrepayId;
		}

		@Override
		protected String doInBackground(Void... params) {
			// For example, a given id of null with order 123 returns 123.
			return givenPrepayId != null ? givenPrepayId : orderId;
		}

		@Override
		protected void onPostExecute(String result) {
			// `onPostExecute` runs on the UI thread, so the field is set and the request is sent
			// there, in that order.
			prepayId = result;
			sendPayRequest(PayWXActivity.this);
		}
	}
}
