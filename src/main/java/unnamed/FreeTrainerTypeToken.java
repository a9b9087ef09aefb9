/*
 * Gson type token whose getType() yields FreeTrainerData, used by FreeTrainerCallback to parse the
 * offer data.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.FreeTrainerData;

/**
 * 免费一对一和拼课
 */

class FreeTrainerTypeToken extends TypeToken<FreeTrainerData> {
    final FreeTrainerCallback callback;

    FreeTrainerTypeToken(FreeTrainerCallback freeTrainerCallback) {
        this.callback = freeTrainerCallback;
    }
}
