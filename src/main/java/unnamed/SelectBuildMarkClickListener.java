/*
 * Saves the tapped search result as the selected building mark and closes the search screen. It
 * copies id, city, latitude, longitude, name and address from the adapter's item at the stored
 * position into a BuildMarkSelectedData. It stores that as JSON under the key
 * buildMarkSelectedData with SM.spSaveString. It then finishes the adapter's context, which must
 * be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.adapter.SearchBuildMarkAdapter;
import com.qh.ydb.model.BuildMarkSelectedData;
import com.qh.ydb.model.SearchBuildMarkData;

public class SelectBuildMarkClickListener implements View.OnClickListener{
	final SearchBuildMarkAdapter adapter ;

	private final int position  ;
	
	public SelectBuildMarkClickListener(SearchBuildMarkAdapter adapter,int position) {
		this.adapter = adapter ;
		this.position = position ;
	}

	@Override
	public void onClick(View v) {
		BuildMarkSelectedData data = new BuildMarkSelectedData() ;
		// Each field reads the item again from the adapter's list, so position must stay in range
		// and the item must be a SearchBuildMarkData, or the cast fails.
		data.setLbstag_bdnum(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getId());
		data.setLbstag_city(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getCity());
		data.setLbstag_latitude(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getLatitude());
		data.setLbstag_longitude(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getLongitude());
		data.setLbstag_name(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getName());
		data.setAddress(((SearchBuildMarkData) SearchBuildMarkAdapter.getAdapterDatas(adapter).get(position)).getAddress());
		// The save comes before finish, so the choice is written before the screen closes; any
		// later save under the same key replaces it.
		SM.spSaveString(SearchBuildMarkAdapter.getAdapterContext(adapter), "buildMarkSelectedData", new Gson().toJson(data));
		((Activity) SearchBuildMarkAdapter.getAdapterContext(adapter)).finish();
	}
}
