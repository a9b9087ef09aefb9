/*
 * A Gson type token naming UserData as the parse target for the login callback.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.UserData;

class LoginUserTypeToken extends TypeToken<UserData> {

    final LoginJsonCallBack owner;

    LoginUserTypeToken(LoginJsonCallBack owner) {
        this.owner = owner;
    }
}
