/*
 * Turns the server's reply to a trial-lesson booking into a toast on the adapter's context.
 * getError is empty, so a request that fails outright shows no message at all.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.SM;

import com.qh.ydb.adapter.HomeViewPagerListAdapter;

import org.json.JSONObject;

public class BookingJsonCallback implements JsonTask.JsonCallBack {

    final HomeViewPagerListAdapter adapter;

    public BookingJsonCallback(HomeViewPagerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getJsonCallBack(int mode, String json) {
        try {
            // Only a result of 1 counts as success; an unreadable reply shows the failure too.
            if (new JSONObject(json).getString("result").equals("1")) {
                SM.toast(adapter.context, "您的免费试课预约成功，我们的教练会在稍后与您联系。");
            } else {
                SM.toast(adapter.context, "预约失败，请重新预约。");
            }
        } catch (Exception e) {
            // A reply that lacks the "result" key also ends here, through the JSONException from
            // getString.
            SM.toast(adapter.context, "预约失败，请重新预约。");
        }
    }

    @Override
    public void getError(int mode) {
    }
}
