/*
 * Gson type token for ArrayList<OrderSelectCourseData>. Subclassing TypeToken keeps the element
 * type at runtime, so Gson builds typed items; loader holds the callback that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.OrderSelectCourseData;

import java.util.ArrayList;

class OrderSelectCourseListType extends TypeToken<ArrayList<OrderSelectCourseData>> {
	final OrderSelectCourseCallback loader;

	OrderSelectCourseListType(final OrderSelectCourseCallback orderSelectCourseCallback) {
		loader = orderSelectCourseCallback;
	}
}
