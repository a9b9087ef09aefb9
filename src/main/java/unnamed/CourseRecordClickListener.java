/*
 * Opens CourseRecordActivity for the course's trainer, passing trainer_id as an extra. A null
 * trainer id makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.activity.CourseRecordActivity;

public class CourseRecordClickListener implements View.OnClickListener{
	/**
	 * Holds the last intent built; each click that has a trainer id replaces it.
	 */
	Intent intent ;
	final TrainerAdapter adapter ;
	
	private final InfoCourseData courseData ;
	public CourseRecordClickListener(TrainerAdapter adapter,InfoCourseData courseData) {
		this.adapter = adapter ;
		this.courseData = courseData ;
	}

	@Override
	public void onClick(View v) {
		// 课程记录
		if(courseData.getTrainer_id() != null){
			intent = new Intent(adapter.context, CourseRecordActivity.class);
			intent.putExtra("trainer_id", courseData.getTrainer_id());
			adapter.context.startActivity(intent);
		}
	}
}
