/*
 * Parses the course-type reply for CourseFragment. When "result" is "1", it keeps only list
 * entries whose type is "packages" and reads the city array. It rebuilds the tab row and pager
 * only when some packages exist, and fills the area panel only when cities exist. It then selects
 * tab 0. Any exception is logged, so updates made before the failing step remain in place.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.model.HomeCourseTypeData;
import com.qh.ydb.normal.fragment.CourseFragment;
import com.qh.ydb.utils.showHomeArea;

import java.util.ArrayList;

import org.json.JSONObject;

public class CourseTypeCallback  implements JsonTask.JsonCallBack  {
	final CourseFragment fragment;
	
	public CourseTypeCallback(CourseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				ArrayList<HomeCourseTypeData> tmpCourseType = new Gson()
						.fromJson(json.getJSONObject("data")
								.getString("list"),
								new CourseTypeListToken(this).getType());
				// A new list is built for each reply, so repeated loads never add to earlier
				// entries.
				fragment.courseTypes = new ArrayList<HomeCourseTypeData>();
				for (HomeCourseTypeData item : tmpCourseType) {
					if (item.type
							.equals("packages"))
						fragment.courseTypes.add(item);
				}
				fragment.cityNames = new Gson().fromJson(json
						.getJSONObject("data").getString("city"), new CourseCityToken(this).getType());

				if (fragment.courseTypes != null
						&& fragment.courseTypes.size() > 0) {
					// Clearing first keeps tabs from an earlier reply from staying beside the new
					// ones.
					fragment.layoutTop.removeAllViews();
					fragment.init_CourseTypeView(fragment.courseTypes);
					fragment.init_ViewPager(fragment.courseTypes);
				}
				if(fragment.cityNames!=null&&fragment.cityNames.length>0){
					new showHomeArea().show(fragment
							.getActivity(), fragment.layoutArea,
							fragment.cityNames);
				}
				fragment.tagChangeBack(0);
			}
		} catch (Exception ex) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
		}
	}

	/**
	 * On a request error nothing on the fragment changes.
	 */
	@Override
	public void getError(int mode) {
	}
}
