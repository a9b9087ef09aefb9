/*
 * Fills the paginated venue list. From a "1" reply it parses data.list, replaces the adapter data
 * on page 1 or appends on later pages, moves the page counter forward, refreshes the list, and
 * shows the load-more footer when data.isnext is "1". PlaceLoadMoreListener triggers the next
 * fetch, which uses the page counter kept on the adapter.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PlaceListCallback implements JsonTask.JsonCallBack {
	final SelectPlaceActivity activity;
	
	public PlaceListCallback(SelectPlaceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject jsonResult = new JSONObject(result);
			if (jsonResult.getString("result").equals("1")) {
				ArrayList<SelectPlaceData> list = new Gson().fromJson(jsonResult.getJSONObject("data").getString("list"), new PlaceListType(this).getType());
				
				// An empty or missing list changes no data, so on page 1 the previous items stay
				// on screen.
				if (list != null && list.size() > 0) {
					if (activity.adapter.getPage() == 1 && list.size() > 0) {
						activity.adapter.setDatas(list);
					} else {
						activity.adapter.getDatas().addAll(list);
					}
				}
				
				// The page moves forward even when nothing came back. For example, after page 1
				// loads, the next request asks for page 2.
				activity.adapter.setPage(activity.adapter.getPage() + 1);
				activity.adapter.notifyDataSetChanged();
				
				// Any isnext value other than "1" removes the footer, which stops further loading.
				if (jsonResult.getJSONObject("data").getString("isnext").equals("1")) { //是否显示查看更多按钮
					activity.listView.showFootView();
				} else {
					activity.listView.removeFootView();
				}
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
	}
	
	@Override
	public void getError(int mode) {
	}
}
