/*
 * Handles the reply to a course rating submission. Result "1" shows a success toast and closes the
 * screen. Any other result shows a failure toast and keeps the screen open so the user can retry.
 * Parse errors are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.CourseCommentActivity;
import com.qh.ydb.utils.Utils;

import org.json.JSONObject;

/**
 * 课程评论回调
 */
public class CourseCommentResultCallback implements JsonTask.JsonCallBack {

    final CourseCommentActivity activity;

    public CourseCommentResultCallback(CourseCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {
                Utils.customToast(activity.context, "评分成功", 1);
                activity.finish();
            } else {
                // The second toast argument is 2 here and 1 on success, matching the failure and
                // success cases.
                Utils.customToast(activity.context, "评分失败", 2);
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {

    }
}
