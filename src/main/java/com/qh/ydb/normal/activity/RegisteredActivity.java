/*
 * Registers a new account by phone number in two steps: the user requests an SMS verification
 * code, then submits the code and a password typed twice. The SMS SDK is initialised in onCreate
 * with a handler that receives its events, and that handler is removed in onDestroy. onClick
 * copies all four inputs into the shared string fields on every click. loadData then sends those
 * fields to the register endpoint, and RegisterCallback handles the reply. The countdown timer
 * disables the get-code button while it runs.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.plus.JsonTask;
import android.plus.Log4Trace;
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

import unnamed.RegisterSmsEventHandler;
import unnamed.RegisterCallback;

public class RegisteredActivity extends Activity implements View.OnClickListener{
	
	/**
	 * Points at the activity itself and is used for phone checks, toasts and the JSON task.
	 */
	public Context context=this;
	EditText phoneEdit;
	EditText codeEdit;
	EditText password1Edit;
	EditText password2Edit;
	TextView getCodeText;
	ImageView errorImage;
	
	public TimeCount timeCount;
	
	/**
	 * Refreshed on every click, so loadData sends whatever the most recent click read.
	 */
	public String phone="";
	String code="";
	String password1="";
	String password2="";
	/**
	 * The same country code goes to both the request call and the verify call, so both work on the
	 * same number.
	 */
	String countryCode="86";
	
	//记时器
	public class TimeCount extends CountDownTimer {
		/**
		 * With (60000, 1000) as in onCreate, it ticks about once a second for one minute.
		 */
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}
		
		@Override
		public void onFinish() {//计时完毕时触发
			// Makes the button clickable again so a new code can be requested once the countdown
			// ends.
			getCodeText.setText("立刻获取");
			getCodeText.setClickable(true);
		}
		
		@Override
		public void onTick(long millisUntilFinished){//计时过程显示
			// Each tick keeps the button disabled; with 59400 ms left, integer division shows
			// "59秒".
			getCodeText.setClickable(false);
			getCodeText.setText(millisUntilFinished / 1000 + "秒");
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("找回密码页面");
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
		try{
			 // Drops the handler registered in onCreate; a failure is only logged, so destruction
			 // still goes on.
			 SMSSDK.unregisterAllEventHandler();
		}catch(Exception e){Log4Trace.show(e);}
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registered);
		//初始化控件
		phoneEdit=(EditText)findViewById(R.id.edit_phonenum);
		codeEdit=(EditText)findViewById(R.id.edit_setcode);
		password1Edit=(EditText)findViewById(R.id.edit_password1);
		password2Edit=(EditText)findViewById(R.id.edit_password2);
		getCodeText=(TextView)findViewById(R.id.txt_getcode);
		errorImage=(ImageView)findViewById(R.id.img_errer);
		//初始化计时器
		timeCount = new TimeCount(60000, 1000);
		
		//初始化验证码
		SMSSDK.initSDK(this, ApiSite.SMS_APPKEY, ApiSite.SMS_APPSECRET);
		//注册回调事件
		EventHandler eventHandler=new RegisterSmsEventHandler(RegisteredActivity.this);
		//注册短信回调
		SMSSDK.registerEventHandler(eventHandler);
	}
	
	/** 异步加载注册数据 */
	public void loadData(){
		// Sends password2 only; onClick has already required it to equal password1 before any code
		// is submitted. The code goes along so the server checks it too.
		HashMap<String, Object> params=new HashMap<String, Object>();
		params.put("mobile", phone);
		params.put("password", password2);
		params.put("code", code);
		params.put("act", "register");
		params.put("user_type", "1");
		params.put("pass_key", ApiSite.pass_key);
		// The URL is the configurable root plus the register path, and RegisterCallback handles
		// the response.
		JsonTask task=new JsonTask(context,Utils.get_url_root(context)+ApiSite.register_mobile,new RegisterCallback(RegisteredActivity.this),1,"正在注册");
		task.asyncJson(params,true);
	}
	
	@Override
	public void onClick(View v) {
		// Each input is read and trimmed before the switch, so every branch sees the current text.
		phone=phoneEdit.getText().toString().trim();
		code=codeEdit.getText().toString().trim();
		password1=password1Edit.getText().toString().trim();
		password2=password2Edit.getText().toString().trim();
		switch (v.getId()) {
		case R.id.img_close:
			SM.goneKeyboard(phoneEdit);
			finish();
			break;
		case R.id.txt_getcode:
			SM.goneKeyboard(phoneEdit);
			// An SMS is requested only when SM.checkPhone accepts the number.
			if(SM.checkPhone(context, phone)){
				//获取验证码
				SMSSDK.getVerificationCode(countryCode, phone);
			}
			
			break;
		case R.id.img_errer:
			// Clears only the confirmation field and hides the marker that a failed password check
			// shows.
			password2Edit.setText("");
			errorImage.setVisibility(View.GONE);
			break;
		case R.id.btn_registered:
			SM.goneKeyboard(phoneEdit);
			if(phone!=null){
				if(SM.checkPhone(context, phone)){
					// Both passwords must be 6 to 16 characters after trimming and must be equal.
					// For example, "abc123" twice passes, while "abc12" fails on length and shows
					// the error marker.
					if((password1.length()>=6&&password1.length()<=16)&&(password2.length()>=6&&password2.length()<=16)&&password1.equals(password2)){
						// The trimmed code decides this branch: an empty code gives a toast
						// instead of a verification call.
						if (codeEdit!=null&&code.length()>0) {
							//提交验证码，其中的code表示验证码，如“1357”
							SMSSDK.submitVerificationCode(countryCode, phone, code);
						}else{
							SM.toast(context, "验证码不能为空");
						}
					}else{
						errorImage.setVisibility(View.VISIBLE);
						SM.toast(context, "密码不一致");
					}
				}
			}
			break;
		default:
			break;
		}
	}
}
