/*
 * Gson type token capturing ArrayList<HomeCourseTypeData>, so CourseTypeCallback's list parse
 * yields typed course-type items.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeCourseTypeData;

import java.util.ArrayList;

/**
 * 课程类型集合
 * 
 * 
 */
class CourseTypeListToken extends
		TypeToken<ArrayList<HomeCourseTypeData>> {
	final CourseTypeCallback owner;

	CourseTypeListToken(CourseTypeCallback owner) {
		this.owner = owner;
	}
}
