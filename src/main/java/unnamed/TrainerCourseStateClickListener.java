/*
 * Routes a tap on a course's state button by its numeric state. State 4 opens SelectCourseActivity
 * to book with the trainer. States 2 and 1 open StartClassActivity with the first booked course's
 * id. State 0 hands the course to Utils.bookCourse, and any other value does nothing. bookList
 * only gates states 2 and 1; the course id itself is read from courseData.getBook().
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.activity.SelectCourseActivity;
import com.qh.ydb.normal.activity.StartClassActivity;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

public class TrainerCourseStateClickListener implements View.OnClickListener{
	final TrainerAdapter adapter ;
	
	private final InfoCourseData courseData ;
	private final ArrayList bookList ;
	public TrainerCourseStateClickListener(TrainerAdapter adapter,InfoCourseData courseData,ArrayList bookList) {
		this.adapter = adapter ;
		this.courseData = courseData ;
		this.bookList = bookList ;
	}

	@Override
	public void onClick(View v) {
		// A null or empty state returns early. A non-numeric state would make parseInt throw
		// NumberFormatException.
		if(courseData == null|| courseData.getState() == null || courseData.getState().length() <= 0){
			return ;
		}
		Intent intent = null ;
		switch(Integer.parseInt(courseData.getState())){
		case 4:
			//去预定
			if(courseData !=null){
				intent = new Intent(adapter.context, SelectCourseActivity.class);
				// These extras differ from the reserve-course flow, which sends action type 2 and
				// true for is_one_course_free. No order_id or course_id is sent here.
				intent.putExtra("action_type_select_course", 1);
				intent.putExtra("trainer_id",courseData.getTrainer_id());
				intent.putExtra("nick_name", courseData.getNick_name());
				intent.putExtra("type_id", "0");
				intent.putExtra("is_one_course_free", false);
				adapter.context.startActivity(intent);
			}
			break;
		// States 2 and 1 both start class on the first booking; the adapter passes
		// courseData.getBook() as bookList.
		case 2:
			// At least one booking is required. Only the first booking's course id is sent,
			// together with the trainer id.
			if(courseData !=null&& bookList.size() > 0){
				intent = new Intent(adapter.context, StartClassActivity.class);
				intent.putExtra("trainer_id", courseData.getTrainer_id());
				intent.putExtra("course_id", courseData.getBook().get(0).getCourse_id());
				adapter.context.startActivity(intent);
			}
			break;
		case 1:
			//上课中
			if(courseData !=null&& bookList.size() > 0){
				intent = new Intent(adapter.context, StartClassActivity.class);
				intent.putExtra("trainer_id", courseData.getTrainer_id());
				intent.putExtra("course_id", courseData.getBook().get(0).getCourse_id());
				adapter.context.startActivity(intent);
			}
			break;
		case 0:
			if(courseData !=null){
				// State 0 opens no screen directly; it passes the whole course to Utils.bookCourse
				// with the adapter's context.
				Utils.bookCourse(adapter.context, courseData);
			}
			break;
		}
	}
}
