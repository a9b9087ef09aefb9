/*
 * A password reset screen that takes a phone number, an SMS code and a new password typed twice.
 * onCreate starts the SMS SDK and registers a ForgetSmsEventHandler built on this activity, so the
 * SDK's replies go to that handler. Each click in onClick first reads all four inputs into the
 * string fields, then acts on them. The code button asks the SDK to send a code. The reset button
 * checks the passwords and then submits the code to the SDK. loadData posts the values the last
 * click stored to the reset endpoint, and ForgetResultCallback receives the reply.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.plus.JsonTask;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.ForgetResultCallback;
import unnamed.ForgetSmsEventHandler;

public class ForgetActivity extends Activity implements View.OnClickListener{
	/**
	 * Alias of this activity, handed to the SM helpers and to JsonTask.
	 */
	public Context context = this;

	EditText phoneInput;
	EditText codeInput;
	EditText passwordInput;
	EditText confirmInput;
	TextView codeButton;
	ImageView errorIcon;

	/**
	 * These values are refreshed only at the top of onClick, so loadData sends what the latest
	 * click captured, not what the inputs hold now.
	 */
	public String phone = "";
	String code = "";
	String password = "";
	String confirmPassword = "";
    /**
     * Country code passed to both the request and the submit calls of the SMS SDK.
     */
    String countryCode = "86";
    public TimeCount timeCount;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找回密码页面"); // 统计页面
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("找回密码页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the SDK callbacks registered in onCreate so they no longer reach this activity
		// once it is destroyed.
		SMSSDK.unregisterAllEventHandler();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);

		phoneInput = (EditText) findViewById(R.id.edit_phonenum);
		codeInput = (EditText) findViewById(R.id.edit_setcode);
		passwordInput = (EditText) findViewById(R.id.edit_password1);
		confirmInput = (EditText) findViewById(R.id.edit_password2);
		codeButton = (TextView) findViewById(R.id.txt_getcode);
        errorIcon = (ImageView)findViewById(R.id.img_errer);

	    //验证码按钮的60秒倒计时
		timeCount = new TimeCount(60000, 1000);
		// The SDK has to be initialised before the handler is registered and before any code
		// request goes through it.
		SMSSDK.initSDK(this, ApiSite.SMS_APPKEY,
				ApiSite.SMS_APPSECRET); // 初始化sdk
		EventHandler eventHandler = new ForgetSmsEventHandler(this);
		SMSSDK.registerEventHandler(eventHandler); // 注册短信回调
	}

	/**
	 * Sends the confirmation entry as the new password; onClick has already checked that it equals
	 * the first entry.
	 */
	public void loadData() {
		HashMap<String, Object> pData = new HashMap<String, Object>();
		pData.put("mobile", phone);
		pData.put("password", confirmPassword);
		pData.put("code", code);
		pData.put("pass_key", ApiSite.pass_key);
		JsonTask uploadData = new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.rpwd_mobile, new ForgetResultCallback(this),
				1, "正在重置");
		uploadData.asyncJson(pData, true);
	}
	@Override
	public void onClick(View v) {
		// All four fields are read on every click, including close and the error icon.
		phone = phoneInput.getText().toString().trim();
		code = codeInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();
		confirmPassword = confirmInput.getText().toString().trim();
		switch (v.getId()) {
		case R.id.img_close:
			SM.goneKeyboard(phoneInput);
			finish();
			break;
		case R.id.txt_getcode: //获取验证码
			SM.goneKeyboard(phoneInput);
			// A code is requested only when SM.checkPhone accepts the trimmed number.
			if (SM.checkPhone(context, phone)){
				SMSSDK.getVerificationCode(countryCode, phone);
			}
			break;
		case R.id.img_errer:
			// The error icon doubles as a clear button: tapping it empties the confirmation field
			// and hides the icon again.
			confirmInput.setText("");
			errorIcon.setVisibility(View.GONE);
			break;

		case R.id.btn_finsh://重置
			SM.goneKeyboard(phoneInput);
			if (phone != null && SM.checkPhone(context, phone)) {
				// Both entries must be 6 to 16 characters after trimming and equal. For example,
				// "abc12" (5 characters) or "abc123" vs "abc124" shows the error icon.
				if (password.length() < 6 || password.length() > 16
						|| confirmPassword.length() < 6
						|| confirmPassword.length() > 16
						|| !password.equals(confirmPassword)) {
					errorIcon.setVisibility(View.VISIBLE);
					SM.toast(context, "密码不一致");
				} else {
		            // Only a non-empty code is submitted; the SDK reports the check result to the
		            // handler registered in onCreate.
		            if (codeInput != null && code.length() > 0){
		            	SMSSDK.submitVerificationCode(countryCode, phone, code);
	    			} else {
	    				SM.toast(context, "验证码不能为空");
	    			}                            	

				}
			}

			break;
		default:
			break;
		}
	}
	  /**
     * 定义一个倒计时的内部类
     *
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {    // 如果计时器正常结束，则执行此代码
        	// Countdown over: the button shows its label again and accepts clicks.
        	codeButton.setText("立刻获取");
        	codeButton.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {  //计时期间执行此代码
        	// Clicks are blocked on every tick, so no new code can be asked for until onFinish
        	// runs.
        	codeButton.setClickable(false);
        	codeButton.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
