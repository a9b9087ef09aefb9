/*
 * Gson type token for ArrayList<HomeData>, so that data.list deserializes with its generic element
 * type intact.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeData;

import java.util.ArrayList;

class HomeDataListTypeToken extends TypeToken<ArrayList<HomeData>> {

    final HomeCourseDetailCallBack callback;
    HomeDataListTypeToken(HomeCourseDetailCallBack outer){
        callback=outer;
    }
}
