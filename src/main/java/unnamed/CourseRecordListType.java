/*
 * Gson type token for a list of CourseRecordData, used to deserialize the record page.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.CourseRecordData;

import java.util.ArrayList;

class CourseRecordListType extends TypeToken<ArrayList<CourseRecordData>> {
    CourseRecordListType() {
    }
}
