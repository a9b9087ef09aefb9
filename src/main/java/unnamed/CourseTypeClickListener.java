/*
 * Reports the tapped course type to the adapter's typeListener, passing the data object bound at
 * construction. All further handling is left to that listener.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.TypeAdapter;
import com.qh.ydb.model.CourseTypeData;

public class CourseTypeClickListener implements View.OnClickListener{

	final TypeAdapter adapter ;
	
	private final CourseTypeData courseTypeData ;
	public CourseTypeClickListener(TypeAdapter adapter,CourseTypeData courseTypeData) {
		
		this.adapter = adapter ;
		this.courseTypeData = courseTypeData ;
	}
	@Override
	public void onClick(View v) {
		adapter.typeListener.callback(courseTypeData);
	}

}
