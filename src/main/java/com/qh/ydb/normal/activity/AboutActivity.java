/*
 * Shows an about page with the app version and a logo image. It reports page start and end to
 * Umeng analytics as the page resumes and pauses, and it closes when the view with id img_close is
 * clicked.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 关于我们
 * 
 */
public class AboutActivity extends Activity implements View.OnClickListener {

	Context context = this;
	TextView versionText;
	ImageView logoImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		versionText = (TextView) findViewById(R.id.txt_version);
		logoImage = (ImageView) findViewById(R.id.img_logo);
		// The version text reads as "ver " followed by the locally reported version name.
		versionText.setText("ver " + SM.getLocVersionName(context));
		Utils.loadBigLocResImg(context, logoImage, 500, "about.png", "/sdcard/ydb/images/15ga65gas4f8SDF12F1A8DFG4D");
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start here pairs with the page end logged in onPause, so each visible stretch of
		// the page is timed once.
		MobclickAgent.onPageStart("关于我们页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("关于我们页面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.img_close:
			finish();
			break;
		default:
			break;
		}
	}
}
