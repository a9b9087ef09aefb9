/*
 * Gson type token capturing String[], used for the city list that HomeDataCallback parses.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * 城市列表集合
 * 
 * 
 */
class HomeCityToken extends TypeToken<String[]> {
	final HomeDataCallback owner;

	HomeCityToken(HomeDataCallback owner) {
		this.owner = owner;
	}
}
