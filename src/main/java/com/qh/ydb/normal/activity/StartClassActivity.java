/*
 * Shows a QR code for starting a class, built from the trainer id, course id and current user id
 * joined by commas. The QR image and the head image are sized from the screen width.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.plus.SM;
import android.view.View;
import android.widget.ImageView;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

/*
 * 开始上课页面
 */
public class StartClassActivity extends Activity implements View.OnClickListener {

	Context context = StartClassActivity.this;
	ImageView img_qr, img_head;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("开始上课页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("开始上课页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_class);

		img_qr = (ImageView) findViewById(R.id.img_qr);
		img_head = (ImageView) findViewById(R.id.img_head);
		// QR side is half the screen width and the head image a ninth; on a 1080-pixel-wide screen
		// that is 540 and 120.
		img_qr.getLayoutParams().height = SM.getScreenWidth((Activity) context) / 2;
		img_qr.getLayoutParams().width = SM.getScreenWidth((Activity) context) / 2;
		img_head.getLayoutParams().height = SM.getScreenWidth((Activity) context) / 9;
		img_head.getLayoutParams().width = SM.getScreenWidth((Activity) context) / 9;

		// 二维码组成 = 教练id+","+课程id+","+学员id
		String qr_str = getIntent().getStringExtra("trainer_id") + "," + getIntent().getStringExtra("course_id") + "," + Utils.get_user_id(context);
		img_qr.setImageBitmap(Utils.Create2DCode(qr_str));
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
