/*
 * Gson type token for a single UserData object; loader holds the RegisterCallback that created it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.UserData;

class UserDataType extends TypeToken<UserData> {
	final RegisterCallback loader;

	UserDataType(final RegisterCallback registerCallback) {
		loader = registerCallback;
	}
}
