/*
 * Click handler that calls PayWXActivity.sendPayRequest for the activity it was built with,
 * holding no state besides that reference.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.pay.PayWXActivity;

public class WxSendPayClickListener implements View.OnClickListener {
    final PayWXActivity activity;

    public WxSendPayClickListener(PayWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWXActivity.sendPayRequest(activity);
    }
}
