/*
 * Gson type token for a single CoachData, passed to fromJson to give the target type.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.CoachData;

class CoachDataType extends TypeToken<CoachData> {
    CoachDataType() {
    }
}
