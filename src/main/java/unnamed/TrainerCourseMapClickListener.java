/*
 * Opens MapActivity for the first booking of a course. It passes that booking's store, address,
 * longitude and latitude, plus the whole course data. A null or empty booking list makes the click
 * do nothing, and later bookings are never shown.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.qh.ydb.adapter.TrainerAdapter;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.activity.MapActivity;

public class TrainerCourseMapClickListener implements View.OnClickListener{
	final TrainerAdapter adapter ;
	
	private final InfoCourseData courseData ; 
	public TrainerCourseMapClickListener(TrainerAdapter adapter,InfoCourseData courseData) {
		this.adapter = adapter ;
		this.courseData = courseData ;
	}

	@Override
	public void onClick(View v) {
		//地图
		if(courseData.getBook() == null || courseData.getBook().size() <= 0){
			return ;
		}
		Intent intent = new Intent(adapter.context,MapActivity.class);
		intent.putExtra("address_01", courseData.getBook().get(0).getStore());
		intent.putExtra("address_02", courseData.getBook().get(0).getAddress());
		intent.putExtra("longitude", courseData.getBook().get(0).getLongitude());
		intent.putExtra("latitude", courseData.getBook().get(0).getLatitude());
		// Passing the course object as an extra requires InfoCourseData to be Serializable or
		// Parcelable for a putExtra overload to accept it.
		intent.putExtra("data", courseData);
		adapter.context.startActivity(intent);
	}
}
