/*
 * Click handler that calls PayWXActivity.startPay for the activity it was built with, holding no
 * state besides that reference.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.pay.PayWXActivity;

public class WxPayStartClickListener implements View.OnClickListener {
    final PayWXActivity activity;

    public WxPayStartClickListener(PayWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWXActivity.startPay(activity);
    }
}
