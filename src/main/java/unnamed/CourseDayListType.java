/*
 * Gson type token for ArrayList<SelectCourseOneDayData>, used to parse the "data" array of days.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.SelectCourseOneDayData;

import java.util.ArrayList;

class CourseDayListType extends TypeToken<ArrayList<SelectCourseOneDayData>> {
	final CourseDaysCallback owner;

	CourseDayListType(CourseDaysCallback owner) {this.owner = owner;}
}
