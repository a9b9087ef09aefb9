/*
 * Captures ArrayList<HomeCourseListData> as a runtime type so Gson can deserialize the course list
 * in HomeJsonCallback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeCourseListData;

import java.util.ArrayList;

class CourseListTypeToken extends TypeToken<ArrayList<HomeCourseListData>> {

    final HomeJsonCallback owner;

    CourseListTypeToken(HomeJsonCallback owner) {
        this.owner = owner;
    }
}
