/*
 * Signs a user in with a mobile number and password. onCreate styles the avatar and registers
 * LoginFinishReceiver for the Utils.str_finsh_login action, and onDestroy unregisters it. The
 * login button validates both fields and calls loadData, which posts them to the mobile login
 * endpoint; the reply goes to LoginJsonCallBack. The other two links open RegisteredActivity and
 * ForgetActivity.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.plus.JsonTask;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.View;
import android.widget.EditText;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.LoginFinishReceiver;
import unnamed.LoginJsonCallBack;

public class LoginActivity extends Activity implements View.OnClickListener {
    public Context context = this;

    BroadcastReceiver receiver;
    RoundImageView avatarView;
    EditText usernameEdit, passwordEdit;

    /**
     * Public, so classes given this activity can read the number that was submitted.
     */
    public String mobile = "";
    String password = "";

    private long lastClickTime = 0, clickInterval = 2000;

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("登录页面");
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("登录页面");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        // Unregistering here matches the registration in onCreate; without this pairing the
        // receiver would outlive the destroyed activity.
        unregisterReceiver(receiver); //取消广播注册
        super.onDestroy();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        avatarView = (RoundImageView) findViewById(R.id.img_head);
        usernameEdit = (EditText) findViewById(R.id.edit_username);
        passwordEdit = (EditText) findViewById(R.id.edit_password);

        avatarView.setBorderColor(Color.parseColor("#F3F4F9"));
        avatarView.setBorderWidth(4);

        //注册使用的广播接收
        receiver = new LoginFinishReceiver(this);
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction(Utils.str_finsh_login);
        //注册广播
        registerReceiver(receiver, localIntentFilter);
    }

    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        // user_type is always sent as "1" from this screen.
        params.put("user_type", "1");
        params.put("pass_key", ApiSite.pass_key);
        JsonTask task = new JsonTask(context, Utils.get_url_root(context) + ApiSite.login_mobile, new LoginJsonCallBack(this), 1, "正在登录");
        task.asyncJson(params, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login: // 登录
                SM.goneKeyboard(usernameEdit);
                mobile = usernameEdit.getText().toString().trim();
                password = passwordEdit.getText().toString().trim();
                // Checks run in order and stop at the first failure, each with its own toast:
                // empty fields first, then phone format via SM.checkPhone, then password length.
                if(usernameEdit != null && mobile.length() > 0 && passwordEdit != null && password.length() > 0){
                    if (SM.checkPhone(context, mobile)) {
                        // The length must be 6 to 16: 5 characters shows the toast, 6 or 16 goes
                        // on to loadData, and 17 fails the "< 17" test.
                        if(password.length() >= 6 && password.length() < 17){
                            loadData();
                        } else {
                            SM.toast(context, "输入6至16位的密码");
                        }
                    } else {
                        SM.toast(context, "请输入正确的手机号");
                    }
                } else {
                    SM.toast(context, "用户名密码不能为空");
                }
                break;
            case R.id.txt_registed: // 用户注册
                SM.goneKeyboard(usernameEdit);
                startActivity(new Intent(context, RegisteredActivity.class));
                break;
            case R.id.txt_forget: // 忘记密码
                SM.goneKeyboard(usernameEdit);
                startActivity(new Intent(context, ForgetActivity.class));
                break;
        }
    }
}
