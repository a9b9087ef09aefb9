/*
 * Gson type token capturing ArrayList<HomeData>, used for HomeDataCallback's list parse.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeData;

import java.util.ArrayList;

/**
 * 首页数据源集合
 * 
 * 
 */
class HomeDataListToken extends TypeToken<ArrayList<HomeData>> {
	final HomeDataCallback owner;

	HomeDataListToken(HomeDataCallback owner) {
		this.owner = owner;
	}
}
