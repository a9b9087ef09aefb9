/*
 * A Gson type token naming PayData as the parse target for payment info replies.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.PayData;

class PayDataTypeToken extends TypeToken<PayData> {

    final OrderPayInfoCallBack owner;

    PayDataTypeToken(OrderPayInfoCallBack owner) {
        this.owner = owner;
    }
}
