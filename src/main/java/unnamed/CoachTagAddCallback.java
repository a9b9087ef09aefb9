/*
 * Handles the reply to an add-tag request on Coach2Activity. On result "1" it clears the tag input
 * and shows a success toast. Other results do nothing visible, and parse errors are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.Coach2Activity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

/**
 * 添加标签的回调
 */
public class CoachTagAddCallback implements JsonTask.JsonCallBack {

    final Coach2Activity activity;

    public CoachTagAddCallback(Coach2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {
                // Clearing the text only after the server confirms leaves the typed tag in place
                // when the request is not accepted.
                activity.tagContent.setText("");
                Utils.customToast(activity.context, "添加成功", 1);
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {

    }
}
