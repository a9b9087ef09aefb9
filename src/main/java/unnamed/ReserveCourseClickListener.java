/*
 * Opens SelectCourseActivity to pick a time for a reserved course entry. It copies order_id and
 * trainer_id from the hosting activity's intent and adds fixed extras: action type 2, isOneOrder
 * false, no_book_num "1", type_id "0", and a free single course. It also passes the entry's course
 * id. The adapter's context must be an Activity. An entry with a null course id does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.OrderReserveCourseAdapter;
import com.qh.ydb.model.OrderReserveCourseData;
import com.qh.ydb.normal.activity.SelectCourseActivity;

/**
 * 预定课程的条目点击事件
 */
public class ReserveCourseClickListener implements View.OnClickListener{
	private final OrderReserveCourseData courseData ;
	final OrderReserveCourseAdapter adapter ;
	
	public ReserveCourseClickListener(OrderReserveCourseAdapter adapter,OrderReserveCourseData courseData) {
		this.courseData = courseData ;
		this.adapter = adapter ;
	}

	@Override
	public void onClick(View v) {
		if(courseData.getCourse_id() != null){
			Intent intent = new Intent(OrderReserveCourseAdapter.getContext(adapter), SelectCourseActivity.class);
			intent.putExtra("action_type_select_course", 2);
			intent.putExtra("isOneOrder",false);
			intent.putExtra("order_id", ((Activity) OrderReserveCourseAdapter.getContext(adapter)).getIntent().getStringExtra("order_id"));
			intent.putExtra("trainer_id", ((Activity) OrderReserveCourseAdapter.getContext(adapter)).getIntent().getStringExtra("trainer_id"));
			// When the screen's no_book_num holds this value, SelectCourseOneTimeClickListener in
			// multi-order mode requires the selected count to be below it. That allows exactly one
			// pick.
			intent.putExtra("no_book_num", "1");
			intent.putExtra("type_id", "0");
			intent.putExtra("is_one_course_free", true);
			intent.putExtra("course_id", courseData.getCourse_id());
			OrderReserveCourseAdapter.getContext(adapter).startActivity(intent);
		}
	}
}
