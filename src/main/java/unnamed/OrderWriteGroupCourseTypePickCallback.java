/*
 * Runs when a course type is picked in the group-course form. It copies the type's id, name and
 * price into OrderWriteGroupActivity, recomputes the total, and closes the choice dialog if that
 * dialog is showing; it works the same way as the single-course picker.
 */
package unnamed;

import com.qh.ydb.adapter.TypeAdapter;
import com.qh.ydb.model.CourseTypeData;
import com.qh.ydb.normal.activity.OrderWriteGroupActivity;

/**
 *	团课的种类选择 回调
 */
public class OrderWriteGroupCourseTypePickCallback implements TypeAdapter.upDataTypeListener {
	final OrderWriteGroupActivity activity;

	public OrderWriteGroupCourseTypePickCallback(OrderWriteGroupActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void callback(CourseTypeData courseType) {
		activity.typeId = courseType.getType_id();
		activity.courseNameView.setText(courseType.getName());
		// parseInt throws for a price that is not an integer. In that case the total is not
		// recomputed and the dialog stays open, although typeId and the name are already set.
		activity.coursePrice = Integer.parseInt(courseType.getPrice());
		/* 计算总费用 */
		activity.countOverAllMoney();
		/* 关闭 chooseType dialog */
		if (activity.chooseDialog != null && activity.chooseDialog.isShowing()) activity.chooseDialog.dismiss();
	}

}
