/*
 * Handles the feedback submission reply. On result "1" it shows a toast and closes the feedback
 * screen. Other results are silent, and parse errors are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.normal.activity.FeedBackActivity;

import org.json.JSONObject;

public class FeedBackResultCallback implements JsonTask.JsonCallBack {
    final FeedBackActivity activity;

    public FeedBackResultCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {
                // The toast uses the activity's context, which is still valid because finish has
                // not yet run.
                SM.toast(activity.context, "反馈成功");
                activity.finish();
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }

    }

    @Override
    public void getError(int mode) {

    }
}
