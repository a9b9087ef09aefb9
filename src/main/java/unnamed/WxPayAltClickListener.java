package unnamed;

import android.view.View;

import com.qh.ydb.pay.PayWXActivity;

/**
 * Delegates to PayWXActivity.sendPayRequest for the host activity.
 */
public class WxPayAltClickListener implements View.OnClickListener {
    final PayWXActivity activity;

    public WxPayAltClickListener(PayWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PayWXActivity.sendPayRequest(activity);
    }
}
