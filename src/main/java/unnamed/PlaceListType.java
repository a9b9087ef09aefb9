/*
 * Gson type token for ArrayList<SelectPlaceData>, used to parse the venue page in data.list.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.SelectPlaceData;

import java.util.ArrayList;

class PlaceListType extends TypeToken<ArrayList<SelectPlaceData>> {
	final PlaceListCallback owner;

	PlaceListType(PlaceListCallback owner) {this.owner = owner;}
}
