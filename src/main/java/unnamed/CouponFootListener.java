/*
 * Footer listener for the coupon list's auto-loading ListView, bound to CouponActivity; its
 * callback body is empty.
 */
package unnamed;

import android.plus.ListViewWithAutoLoad;

import com.qh.ydb.normal.activity.CouponActivity;

/**
 * 折扣券底部监听
 */
public class CouponFootListener implements ListViewWithAutoLoad.FootViewListener {
    final CouponActivity activity;

    public CouponFootListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback() {

    }
}
