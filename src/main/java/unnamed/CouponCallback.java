/*
 * Reply handler for the coupon request of CouponActivity. It parses the JSON and checks for result
 * "1", and logs any exception raised while parsing.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.qh.ydb.normal.activity.CouponActivity;

import org.json.JSONObject;

/**
 * 优惠券回调
 */
public class CouponCallback implements JsonTask.JsonCallBack {

    final CouponActivity activity;

    public CouponCallback(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {

            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }

    }

    @Override
    public void getError(int mode) {

    }
}
