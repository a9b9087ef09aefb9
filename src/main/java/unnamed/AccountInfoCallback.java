/*
 * Handles the server reply for account info. When the JSON "result" field is "1", the "data"
 * string is parsed with Gson into InfoAccountData, and its remaining-course count, with the 节
 * unit, is written into the settings fragment's label. Any parse or missing-field error is caught
 * and only logged, and a failed request leaves the view untouched.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.model.InfoAccountData;
import com.qh.ydb.normal.fragment.SettingFragment;

import org.json.JSONObject;

public class AccountInfoCallback implements JsonTask.JsonCallBack {
    final SettingFragment settingFragment;

    public AccountInfoCallback(SettingFragment settingFragment) {
        this.settingFragment = settingFragment;
    }

    @Override
    public void getError(int requestID) {
    }

    @Override
    public void getJsonCallBack(int requestID, String jsonStr) {
        try {
            JSONObject jobject = new JSONObject(jsonStr);
            if (jobject.getString("result").equals("1"))
            {
                Gson gson = new Gson();
                InfoAccountData data = gson.fromJson(
                        jobject.getString("data"),
                        new AccountInfoTypeToken(this).getType());

                if (data != null) {
                    settingFragment.lastCourseText.setText(data.getCourse_last() + "节");
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }
}
