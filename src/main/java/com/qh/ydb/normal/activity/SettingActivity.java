/*
 * Settings screen showing the app version, cache size, a push toggle and a logout entry. The
 * toggle starts checked unless the "jg_is_close" preference is true, and PushSwitchListener
 * handles its changes. Clearing the cache and logging out both pass through dialogWithTip, which
 * hands the action key "clear" or "exit" to DialogConfirmListener. changeClear runs
 * ClearCacheTask, and changeExit logs out of chat, stops push, clears cached user data and opens
 * the login screen.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.plus.GetFileSizeUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.SwitchButton;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import unnamed.PushSwitchListener;
import unnamed.ClearCacheTask;
import unnamed.DialogConfirmListener;
import unnamed.DialogDismissListener;

/*
 * 设置页
 */
public class SettingActivity extends Activity implements View.OnClickListener {

	public Context context = SettingActivity.this;
	public TextView txt_cache_size;
	TextView txt_version, txt_exit;
	public SwitchButton swbtn_exempt;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("更多设置页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("更多设置页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		txt_cache_size = (TextView) findViewById(R.id.txt_cache);
		txt_version = (TextView) findViewById(R.id.txt_version);
		swbtn_exempt = (SwitchButton) findViewById(R.id.swbtn_exempt);
		txt_exit = (TextView) findViewById(R.id.txt_exit);

		txt_version.setText("ver " + SM.getLocVersionName(context));
		swbtn_exempt.setOnCheckedChangeListener(new PushSwitchListener(SettingActivity.this));
		// Inverse mapping: a stored true means push is off, so the switch shows unchecked.
		if (SM.spLoadBoolean(context, "jg_is_close")) {
			swbtn_exempt.setChecked(false);
		} else {
			swbtn_exempt.setChecked(true);
		}
		countCache();
		// "no_value" means no user id is stored; logout is clickable only for a logged-in user,
		// and onClick checks the same condition again.
		if (!Utils.get_user_id(context).equals("no_value")) {
			txt_exit.setClickable(true);
		} else {
			txt_exit.setClickable(false);
		}
	}

	// 计算缓存大小
	public void countCache() {
		try {
			// Converts the folder's byte count to megabytes: 5,242,880 bytes / 1024 / 1024 = 5.0.
			// On an exception the label keeps its previous text.
			double size = GetFileSizeUtil.getInstance().getFileSize(
					new File(Utils.filePath_temp))
					/ 1024.0
					/ 1024.0;
			txt_cache_size.setText(SM.getFormatMinDigits(size) + "MB");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 清空缓存
	public void changeClear() {
		new ClearCacheTask(SettingActivity.this).execute();
	}

	// 退出账号
	public void changeExit() {
		// Ends the chat session and push delivery before local data is cleared, then replaces this
		// screen with login.
		EMChatManager.getInstance().logout();
		JPushInterface.stopPush(getApplicationContext());
		Utils.clearCache(context);

		finish();
		startActivity(new Intent(context, LoginActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;

		case R.id.layout_clear:
			dialogWithTip("清除缓存", "确定清除？", "clear");
			break;

		case R.id.layout_about:
			startActivity(new Intent(context, AboutActivity.class));
			break;

		case R.id.txt_exit:
			if (!Utils.get_user_id(context).equals("no_value")) {
				dialogWithTip("退出当前账号", "确定退出？", "exit");
			}
			break;

		default:
			break;
		}
	}


	/**
	 * do_what is passed unchanged to DialogConfirmListener; this class uses "clear" and "exit".
	 */
	public void dialogWithTip(String title, String msg, String do_what) {
		final Dialog dlg_tip = new Dialog(context);
		Window window = dlg_tip.getWindow();
		// The no-title feature must be requested before setContentView, which comes later in this
		// method.
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		// 去除Dialog默认边框
		window.setBackgroundDrawable(new ColorDrawable());

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.view_dialog_with_ok_and_cancel,
				null);
		TextView txt_dlg_title = (TextView) view.findViewById(R.id.txt_title);
		TextView txt_dlg_msg = (TextView) view.findViewById(R.id.txt_msg);
		Button btn_dlg_cancel = (Button) view.findViewById(R.id.btn_cancel);
		Button btn_dlg_enter = (Button) view.findViewById(R.id.btn_enter);
		txt_dlg_title.setText(title);
		txt_dlg_msg.setText(msg);
		btn_dlg_enter.setOnClickListener(new DialogConfirmListener(SettingActivity.this, dlg_tip, do_what));
		btn_dlg_cancel.setOnClickListener(new DialogDismissListener(SettingActivity.this, dlg_tip));

		window.setContentView(view);
		dlg_tip.setCancelable(true);
		// On API 14 and later, the framework title divider is looked up by name and made
		// transparent; a failed lookup is logged and the dialog is still shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier(
						"android:id/titleDivider", null, null);
				View divider = dlg_tip.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}
		dlg_tip.show();
	}

	public ProgressDialog progressDialog;
}
