/*
 * Displays a page whose title and URL come from the intent extras. The close icon finishes the
 * screen.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.qh.ydb.normal.R;

/**
 * 网页页面：显示 extra title，在 WebView 中打开 extra url
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

	TextView titleText;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		titleText = (TextView) findViewById(R.id.txt_title);
		webView = (WebView) findViewById(R.id.webview);
		titleText.setText(getIntent().getStringExtra("title"));
		// 链接在本页面内打开
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("url"));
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
}
