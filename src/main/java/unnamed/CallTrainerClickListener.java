/*
 * Places a phone call to the course's mobile number through SM.goToCall, using the trainer
 * adapter's context.
 */
package unnamed;

import android.plus.SM;
import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.InfoCourseData;

public class CallTrainerClickListener implements View.OnClickListener{
	final TrainerAdapter adapter ;
	
	private final InfoCourseData courseData ;
	public CallTrainerClickListener(TrainerAdapter adapter,InfoCourseData courseData) {
		this.adapter = adapter ;
		this.courseData = courseData ;
	}
	@Override
	public void onClick(View v) {
		//电话
		if(courseData.getMobile() == null || courseData.getMobile().length() <=0){
			return ;
		}
		SM.goToCall(adapter.context, courseData.getMobile());
	}
}
