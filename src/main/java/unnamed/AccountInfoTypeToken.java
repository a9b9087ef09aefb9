/*
 * Gson type token whose getType() yields InfoAccountData, used by AccountInfoCallback when parsing
 * the "data" field.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.InfoAccountData;

class AccountInfoTypeToken extends TypeToken<InfoAccountData> {
    final AccountInfoCallback callback;

    AccountInfoTypeToken(AccountInfoCallback accountInfoCallback) {
        this.callback = accountInfoCallback;
    }
}
