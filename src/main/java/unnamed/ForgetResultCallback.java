/*
 * Handles the password-reset reply for ForgetActivity. Both branches toast the server's "msg"
 * text. On result "1" it also finishes the activity. A missing "msg" throws and is only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.normal.activity.ForgetActivity;

import org.json.JSONObject;

/**
 * 忘记密码回调
 */
public class ForgetResultCallback implements JsonTask.JsonCallBack {

    final ForgetActivity activity;

    public ForgetResultCallback(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {

                // finish comes before the toast, and the toast still uses the activity's context.
                activity.finish();
                SM.toast(activity.context, jsonObject.getString("msg"));
            } else {
                SM.toast(activity.context, jsonObject.getString("msg"));
            }

        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {

    }
}
