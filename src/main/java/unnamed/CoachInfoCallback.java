/*
 * Handles the coach-info JSON reply for Coach2Activity. When the result is "1", it deserializes
 * "data" into CoachData and copies the account into the activity. It then sets the tag-adding flag
 * and builds the pager and info views from that state. Any parse failure is logged and skips the
 * steps after it.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.model.CoachData;
import com.qh.ydb.normal.activity.Coach2Activity;

import org.json.JSONObject;

/**
 * Coach2获取教练信息的回调
 */
public class CoachInfoCallback implements JsonTask.JsonCallBack {

    final Coach2Activity activity;

    public CoachInfoCallback(Coach2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {
                activity.coachData = new Gson().fromJson(jsonObject.getString("data"), new CoachDataType().getType());
                if (activity.coachData != null) {
                    // accountData must be assigned before the next steps because both
                    // initViewPager and showInfo are passed it.
                    activity.accountData = activity.coachData.getAccount();
                    String isCreateTag = jsonObject.getJSONObject("data").getString("is_create_tag");
                    // Only the exact string "1" enables tag adding and any other value disables
                    // it; a missing key throws, so the pager and info are never built.
                    if (isCreateTag.equals("1")) {
                        activity.canAddTag = true;
                    } else {
                        activity.canAddTag = false;
                    }
                    //viewpager
                    activity.initViewPager(activity.accountData);
                    //信息
                    activity.showInfo(activity.accountData, activity.coachData.getStrong(), activity.coachData.getTag(), activity.coachData.getComment());
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {
    }
}
