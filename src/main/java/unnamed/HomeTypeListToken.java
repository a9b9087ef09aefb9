/*
 * Gson type token capturing ArrayList<HomeTypeData>, used to parse the home filter types on page
 * 1.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.HomeTypeData;

import java.util.ArrayList;

/**
 * 首页课程筛选条件集合
 * 
 * 
 */
class HomeTypeListToken extends TypeToken<ArrayList<HomeTypeData>> {
	final HomeDataCallback owner;

	HomeTypeListToken(HomeDataCallback owner) {
		this.owner = owner;
	}
}
