/*
 * Handles the login server's JSON reply. On result "1" it parses "data" into a UserData, saves the
 * user's id, phone, name, avatar, sex and chat credentials under separate string keys, and logs
 * them back. It then resumes push and finishes the login activity. Any other result toasts the
 * server's "msg". Parse failures are logged and swallowed, so the screen simply stays open.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.qh.ydb.model.UserData;
import com.qh.ydb.normal.activity.LoginActivity;

import org.json.JSONObject;

public class LoginJsonCallBack implements JsonTask.JsonCallBack {


    final LoginActivity loginActivity;

    public LoginJsonCallBack(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void getJsonCallBack(int requestCode, String jsonData) {
        try {
            JSONObject object = new JSONObject(jsonData);
            if (object.getString("result").equals("1")) {
                Gson gson = new Gson();
                // The type token supplies UserData as the target. If Gson yields null, nothing is
                // saved and the activity is not finished.
                UserData userData = gson.fromJson(object.getString("data"), new LoginUserTypeToken(this).getType());
                if (userData != null) {
                    SM.spSaveString(loginActivity.context, "user_id", userData.getUser_id());
                    // The phone number is taken from the activity's mobile field, not from the
                    // response.
                    SM.spSaveString(loginActivity.context, "user_phone", loginActivity.mobile);
                    SM.spSaveString(loginActivity.context, "user_name", userData.getNick_name());
                    SM.spSaveString(loginActivity.context, "user_head", userData.getHead());
                    SM.spSaveString(loginActivity.context, "user_sex",userData.getSex());
                    SM.spSaveString(loginActivity.context, "huanxin_name", userData.getHx_username());
                    SM.spSaveString(loginActivity.context, "huanxin_password", userData.getHx_password());

                    Log4Trace.show("注册成功");
                    Log4Trace.show("用户id ：" + SM.spLoadString(loginActivity.context, "user_id"));
                    Log4Trace.show("用户名 ：" + SM.spLoadString(loginActivity.context, "user_name"));
                    Log4Trace.show("用户头像 ：" + SM.spLoadString(loginActivity.context, "user_head"));
                    Log4Trace.show("性别 ：" + SM.spLoadString(loginActivity.context, "user_sex"));
                    Log4Trace.show("hx 用户名 ：" + SM.spLoadString(loginActivity.context, "huanxin_name"));

                    // Resuming push has its own try, so a failure there is only logged and the
                    // activity still finishes.
                    try {

                        JPushInterface.resumePush(loginActivity.getApplicationContext());

                    } catch (Exception e) {
                        Log4Trace.show(e);
                    }
					loginActivity.finish();
                    Log4Trace.show("登录成功");

                }
            } else {
                Log4Trace.show("登录失败");
                // getString throws if "msg" is absent. Control then jumps to the outer catch, so
                // no toast is shown.
                SM.toast(loginActivity.context, object.getString("msg"));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int requestCode) {


    }
}
