/*
 * Asks the adapter to show a confirmation dialog with a title, a message and this plan. Nothing is
 * removed here; removal depends on what the dialog's buttons do.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.SelectCourseWithOrderAdapter;
import com.qh.ydb.model.SelectCourseWithOrderData;

/**
 * 删除计划前弹出确认对话框
 */
public class DeleteCourseClickListener implements View.OnClickListener{
	final SelectCourseWithOrderAdapter adapter ;
	
	private final SelectCourseWithOrderData orderCourseData ;
	public DeleteCourseClickListener(SelectCourseWithOrderAdapter adapter,SelectCourseWithOrderData data) {
		this.adapter = adapter ;
		this.orderCourseData = data ;
	}

	@Override
	public void onClick(View v) {
		adapter.dialogWithTip("删除该计划", "确定删除该时间段的计划？", orderCourseData);
	}
}
