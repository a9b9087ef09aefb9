/*
 * Receives control from `PayWXActivity.sendPayRequest`. On creation it passes a newly built
 * response object to `onResp`, which hands it to `WxPayResultRunnable` on the UI thread.
 */
package com.qh.ydb.normal.wxapi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseResp;

import unnamed.WxPayResultRunnable;

/**
 * 微信支付结果页：微信支付完成后打开本页，交给 WxPayResultRunnable 提示并关闭
 */
public class WXPayEntryActivity extends Activity {

	public Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 微信返回的支付结果
		onResp(new BaseResp());
	}

	public void onResp(BaseResp resp) {
		runOnUiThread(new WxPayResultRunnable(this, resp));
	}
}
