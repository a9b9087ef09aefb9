/*
 * Runs when a course type is picked from the type list. It copies the type's id, name and price
 * into the single-course order form, recomputes the total, and closes the choice dialog if that
 * dialog exists and is showing.
 */
package unnamed;

import com.qh.ydb.adapter.TypeAdapter;
import com.qh.ydb.model.CourseTypeData;
import com.qh.ydb.normal.activity.OrderWriteActivity;

/**
 * 选课是选课种类的回调
 */
public class OrderWriteCourseTypePickCallback implements TypeAdapter.upDataTypeListener {
	final OrderWriteActivity activity;

	public OrderWriteCourseTypePickCallback(final OrderWriteActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(CourseTypeData courseType) {
		activity.typeId = courseType.getType_id();
		activity.courseNameView.setText(courseType.getName());
		// The price must be an integer string. A value such as "99.5" makes parseInt throw before
		// the total is recomputed or the dialog is closed, although typeId and the name have
		// already changed.
		activity.coursePrice = Integer.parseInt(courseType.getPrice());
		/* 计算总费用 */
		activity.countOverAllMoney();
		/* 关闭 chooseType dialog */
		if (activity.chooseDialog != null && activity.chooseDialog.isShowing()) activity.chooseDialog.dismiss();
	}
}
