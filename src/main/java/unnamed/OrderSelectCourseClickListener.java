/*
 * Opens OrderReserveCourseActivity for one order row. It forwards order_id, the hosting activity's
 * trainer_id, and the trainer type name as title. The adapter's context must be an Activity,
 * because the trainer id is read from its intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.OrderSelectCourseAdapter;
import com.qh.ydb.model.OrderSelectCourseData;
import com.qh.ydb.normal.activity.OrderReserveCourseActivity;

/**
 * 显示管理界面点击事件
 */
public class OrderSelectCourseClickListener implements View.OnClickListener{
	final OrderSelectCourseAdapter adapter ;
	
	private final OrderSelectCourseData orderData ;
	public OrderSelectCourseClickListener(OrderSelectCourseAdapter adapter,OrderSelectCourseData data) {
		this.orderData = data ;
		this.adapter = adapter ;
	}

	@Override
	public void onClick(View v) {
		// A null or empty order id returns before any intent is built, so rows without an order
		// never navigate.
		if(orderData.getOrder_id() == null || orderData.getOrder_id().length() <= 0){
			return ;
		}
		Intent intent = new Intent(OrderSelectCourseAdapter.getAdapterContext(adapter), OrderReserveCourseActivity.class);
		intent.putExtra("order_id", orderData.getOrder_id());
		// The hosting activity's intent must carry "trainer_id"; trim() on a missing extra throws
		// NullPointerException.
		intent.putExtra("trainer_id", ((Activity) OrderSelectCourseAdapter.getAdapterContext(adapter)).getIntent().getStringExtra("trainer_id").trim());
		intent.putExtra("title", orderData.getTrainer_type_name());
		OrderSelectCourseAdapter.getAdapterContext(adapter).startActivity(intent);
	}
}
