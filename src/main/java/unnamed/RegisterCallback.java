/*
 * Handles the registration reply. On result "1", the data field is parsed into UserData through
 * UserDataType. If the result is non-null, the user's id, nickname, head, sex and two
 * messaging-account fields are passed to SM.spSaveString under fixed keys, and most of them are
 * read back with SM.spLoadString for logging. A "str_finsh_login" close broadcast is then sent and
 * the screen finishes. For any other result, msg is passed to SM.toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.ydb.model.UserData;
import com.qh.ydb.normal.activity.RegisteredActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

public class RegisterCallback implements JsonTask.JsonCallBack {
	final RegisteredActivity activity;

	public RegisterCallback(final RegisteredActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void getJsonCallBack(int what, String json) {
		try {
			JSONObject object = new JSONObject(json);
			if (object.getString("result").equals("1")) {
				UserData user = new Gson().fromJson(object.getString("data"), new UserDataType(this).getType());
				// A null user leaves the screen open, and no message is shown.
				if (user != null) {
					SM.spSaveString(activity.context, "user_id", user.getUser_id()); // userId存入SP
					SM.spSaveString(activity.context, "user_name", user.getNick_name()); // userName存入SP
					SM.spSaveString(activity.context, "user_head", user.getHead()); // userHead存入SP
					SM.spSaveString(activity.context, "user_sex", user.getSex()); // userSex存入SP
					SM.spSaveString(activity.context, "huanxin_name", user.getHx_username()); // userHxName存入SP
					SM.spSaveString(activity.context, "huanxin_password", user.getHx_password()); // userHxPassword存入SP

					Log4Trace.show("注册成功");
					// The logged values are read back after the saves above, so they reflect what
					// was stored.
					Log4Trace.show("用户id ：" + SM.spLoadString(activity.context, "user_id")); // userId
					Log4Trace.show("用户名 ：" + SM.spLoadString(activity.context, "user_name")); // userName
					Log4Trace.show("用户头像 ：" + SM.spLoadString(activity.context, "user_head")); // userHead
					Log4Trace.show("性别 ：" + SM.spLoadString(activity.context, "user_sex")); // userSex
					Log4Trace.show("hx 用户名 ：" + SM.spLoadString(activity.context, "huanxin_name")); // userHxName

					// The broadcast is sent before finish, while activity.context is still in use.
					Utils.sendBroadcast_activity_close(activity.context, "str_finsh_login");
					activity.finish();
				}
			} else {
				Log4Trace.show("注册失败");
				// getString throws if msg is missing; the catch block then only logs the error.
				SM.toast(activity.context, object.getString("msg"));
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}

	@Override
	public void getError(int id) {
	}
}
