/*
 * Gson type token for ArrayList<CourseTypeData>, used when parsing the group-course type list. The
 * subclass keeps the generic element type at runtime; loader holds the creating callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.CourseTypeData;

import java.util.ArrayList;

class OrderWriteGroupCourseTypeListType extends TypeToken<ArrayList<CourseTypeData>> {
	final OrderWriteGroupCourseTypesCallback loader;

	OrderWriteGroupCourseTypeListType(final OrderWriteGroupCourseTypesCallback orderWriteGroupCourseTypesCallback) {
		loader = orderWriteGroupCourseTypesCallback;
	}

}
