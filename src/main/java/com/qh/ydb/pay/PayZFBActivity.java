/*
 * Starts Alipay work on worker threads. The pay button sends a quoted order number to
 * `AlipayPayRunnable`, and the check button runs `AlipayAccountCheckRunnable`. The handler built
 * in `onCreate` is reachable through `getHandler`.
 */
package com.qh.ydb.pay;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.qh.ydb.normal.R;

import unnamed.AlipayAccountCheckRunnable;
import unnamed.AlipayPayRunnable;
import unnamed.PayZfbHandler;

/**
 * 支付宝支付页面：支付与检查账户都在子线程中进行，结果交给 PayZfbHandler
 */
public class PayZFBActivity extends Activity implements View.OnClickListener {

	private Handler handler;
	String orderId;

	public static Handler getHandler(PayZFBActivity activity) {
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_zfb);
		orderId = getIntent().getStringExtra("order_id");
		handler = new PayZfbHandler(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.txt_pay:
			// If the order id extra is missing, Java string concatenation writes the text `null`
			// between the quotes.
			new Thread(new AlipayPayRunnable(this, "out_trade_no=\"" + orderId + "\"")).start();
			break;
		case R.id.txt_check:
			new Thread(new AlipayAccountCheckRunnable(this)).start();
			break;
		default:
			break;
		}
	}
}
