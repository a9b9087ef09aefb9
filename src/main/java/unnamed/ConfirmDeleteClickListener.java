/*
 * Confirms removal of one planned time slot on the course selection screen. While the dialog is
 * showing, the click dismisses it and clears the selected flag and place of matching time entries
 * in SelectCourseActivity's day lists. It then removes the plan from this adapter's list and
 * refreshes it. The adapter's context must be a SelectCourseActivity for the casts to hold.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.adapter.SelectCourseWithOrderAdapter;
import com.qh.ydb.model.SelectCourseOneDayData;
import com.qh.ydb.model.SelectCourseOneTimeData;
import com.qh.ydb.model.SelectCourseWithOrderData;
import com.qh.ydb.normal.activity.SelectCourseActivity;

import java.util.Iterator;

/**
 * 确认删除当前时间段的计划
 */
public class ConfirmDeleteClickListener implements View.OnClickListener{
	final SelectCourseWithOrderAdapter adapter ;
	
	private final Dialog dialog ;
	private final SelectCourseWithOrderData orderCourseData ;
	public ConfirmDeleteClickListener(SelectCourseWithOrderAdapter adapter,Dialog dialog,SelectCourseWithOrderData data) {
		this.adapter = adapter ;
		this.dialog = dialog ;
		this.orderCourseData = data ;
	}

	@Override
	public void onClick(View v) {
		// All work happens only while the dialog is visible, so a click after dismissal changes
		// nothing.
		if(dialog !=null&&dialog.isShowing()){
			dialog.dismiss();
			Iterator<SelectCourseOneDayData> it = ((SelectCourseActivity)adapter.context).courseOneDayDatas.iterator();
			while(it.hasNext()){
				SelectCourseOneDayData data = it.next() ;
				Iterator<SelectCourseOneTimeData> it2 =data.getList().iterator();
				while(it2.hasNext()){
					SelectCourseOneTimeData data2 = it2.next() ;
					// Entries match by time string alone, so every selected entry with that time
					// is cleared, whichever day it belongs to.
					if(data2.isSelected()){
						if(data2.getTime().equals(orderCourseData.getTime())){
							data2.setSelected(false);
							data2.setPlace("");
							((SelectCourseActivity)adapter.context).adapter_list_time.notifyDataSetChanged();
						}
					}
				}
			}
			// List.remove(Object) drops the first element equal to the plan and leaves the list
			// unchanged if none matches.
			adapter.datas.remove(orderCourseData);
			adapter.notifyDataSetChanged();
		}
	}
}
