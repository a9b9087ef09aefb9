/*
 * Handles the free-lessons reply. On result "1" it shows the promo code and lights as many icons
 * as "promo_num" gives. Parse errors are only logged.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.FreeLessonsActivity;

import org.json.JSONObject;

/**
 * 免费课回调
 */
public class FreeLessonsCallback implements JsonTask.JsonCallBack {
    final FreeLessonsActivity activity;

    public FreeLessonsCallback(FreeLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String result = jsonObject.getString("result");
            if (result.equals("1")) {
                activity.discountCodeText.setText(jsonObject.getJSONObject("data").getString("promo"));
                // promo_num arrives as a string; for example, "3" becomes 3 and is passed on as 3.
                // A non-numeric value throws after the promo text has already been set, so the
                // icons are not updated.
                int promo_num = Integer.parseInt(jsonObject.getJSONObject("data").getString("promo_num"));
                activity.showLitIcons(promo_num);
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {

    }
}
