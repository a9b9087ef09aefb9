/*
 * Reacts to a payment response by its errCode. 0 toasts success and broadcasts order completion,
 * -1 toasts a parameter error, and any other code shows nothing. The activity is finished in every
 * case.
 */
package unnamed;

import android.plus.SM;

import com.qh.ydb.normal.wxapi.WXPayEntryActivity;
import com.qh.ydb.utils.Utils;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WxPayResultRunnable implements Runnable {
    final WXPayEntryActivity activity;
    private final BaseResp resp;

    public WxPayResultRunnable(WXPayEntryActivity activity, BaseResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void run() {
        switch (resp.errCode) {
            case 0: {
                SM.toast(activity.context, "支付成功");
                // 发送订单完成广播
                Utils.sendBroadcast_order_over(activity.context);
            }
            break;
            case -1: {
                SM.toast(activity.context, "参数错误，请稍后再试");
            }
            break;
        }
        // finish() sits after the switch, so every errCode path closes the activity.
        activity.finish();
    }
}
