/*
 * Copies the checkbox's checked state into the order form's useCoupon flag. It then calls
 * countOverAllMoney, so the total is recomputed on every toggle, in either direction.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.ydb.normal.activity.OrderWriteActivity;

/**
 * 是否使用优惠卷的CheckedChangeListener
 * @see CompoundButton.OnCheckedChangeListener
 */
public class OrderWriteCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	final OrderWriteActivity activity;

	public OrderWriteCheckedChangeListener(final OrderWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The flag is written before the recount is started.
		activity.useCoupon = isChecked;
		// 优惠券逻辑
		activity.countOverAllMoney();
	}
}
