/*
 * Click handler that creates a new PayAsyncTask of the payment activity, passing null to its
 * constructor, and executes it.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.pay.PayWXActivity;

public class WxGetPrepayClickListener implements View.OnClickListener {
    final PayWXActivity activity;

    public WxGetPrepayClickListener(PayWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.new PayAsyncTask(null).execute();
    }
}
