/*
 * A Gson type token giving an ArrayList of OrderData as the parse target for order list pages.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.OrderData;

import java.util.ArrayList;

class OrderListTypeToken extends TypeToken<ArrayList<OrderData>> {

    final OrderListJsonCallBack owner;

    OrderListTypeToken(OrderListJsonCallBack owner) {
        this.owner = owner;
    }
}
