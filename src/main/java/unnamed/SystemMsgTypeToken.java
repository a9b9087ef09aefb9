/*
 * A Gson type token naming SystemMsgLastData as the parse target for the latest system message
 * reply.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.SystemMsgLastData;

class SystemMsgTypeToken extends TypeToken<SystemMsgLastData> {

    final MyChatSystemMsgCallBack owner;

    SystemMsgTypeToken(MyChatSystemMsgCallBack owner) {
        this.owner = owner;
    }
}
