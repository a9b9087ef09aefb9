/*
 * Gson type token yielding ArrayList<InfoCourseData>, used by TrainerListCallback to parse a
 * course list page.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.InfoCourseData;

import java.util.ArrayList;

/**
 * 课程列表
 */

class TrainerCourseListTypeToken extends TypeToken<ArrayList<InfoCourseData>> {
    final TrainerListCallback callback;

    TrainerCourseListTypeToken(TrainerListCallback trainerListCallback) {
        this.callback = trainerListCallback;
    }
}
