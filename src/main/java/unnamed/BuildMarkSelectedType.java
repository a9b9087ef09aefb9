/*
 * Gson type token whose getType() gives BuildMarkSelectedData, used to deserialize that model for
 * SelectPlaceActivity.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.qh.ydb.model.BuildMarkSelectedData;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

public class BuildMarkSelectedType extends TypeToken<BuildMarkSelectedData> {
	final SelectPlaceActivity activity;
	
	public BuildMarkSelectedType(SelectPlaceActivity activity) {
		this.activity = activity;
	}
}
