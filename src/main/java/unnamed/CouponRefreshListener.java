/*
 * Pull-to-refresh listener for the coupon screen, bound to CouponActivity; its onRefresh body is
 * empty.
 */
package unnamed;

import android.support.v4.widget.SwipeRefreshLayout;

import com.qh.ydb.normal.activity.CouponActivity;

/**
 * 折扣券刷新
 */
public class CouponRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final CouponActivity activity;

    public CouponRefreshListener(CouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

    }
}
