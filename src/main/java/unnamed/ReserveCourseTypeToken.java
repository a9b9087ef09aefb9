/*
 * A Gson type token giving an ArrayList of OrderReserveCourseData as the parse target for bookable
 * course lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.OrderReserveCourseData;

import java.util.ArrayList;

class ReserveCourseTypeToken extends TypeToken<ArrayList<OrderReserveCourseData>> {

    final ReserveCourseJsonCallBack owner;

    ReserveCourseTypeToken(ReserveCourseJsonCallBack owner) {
        this.owner = owner;
    }
}
