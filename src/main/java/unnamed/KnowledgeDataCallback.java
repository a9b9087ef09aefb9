/*
 * Handles knowledge-list replies for KnowledgeFragment, which pages by a time cursor instead of a
 * page number. An empty date marks the first load: items replace the adapter data, and an empty
 * reply shows the no-data view. On later loads items are appended, and an empty reply shows a
 * bottom-reached toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.KnowledgeData;
import com.qh.ydb.normal.fragment.KnowledgeFragment;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class KnowledgeDataCallback implements JsonTask.JsonCallBack {
	final KnowledgeFragment fragment;

	public KnowledgeDataCallback(KnowledgeFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				ArrayList<KnowledgeData> knowledgeData = new Gson()
						.fromJson(
								json.getJSONObject("data").getString(
										"list"),
								new KnowledgeListToken(this).getType());

				if (knowledgeData != null && knowledgeData.size() > 0) {
					fragment.layoutNoData.setVisibility(View.GONE);
					if (fragment.date.equals(""))
						fragment.adapter.setDatas(knowledgeData);
					else
						fragment.adapter.getDatas().addAll(
								knowledgeData);
				} else if (fragment.date.equals(""))
					fragment.layoutNoData
							.setVisibility(View.VISIBLE);
				else
					Utils.customToast(fragment.getActivity(), "已经到底了",
							2);

				if (json.getJSONObject("data").getString("isnext")
						.equals("1")) {
					// When more items exist, the last item's row_time becomes the cursor. The next
					// loadData therefore runs with a non-empty date, and its reply is appended.
					fragment.date = knowledgeData
							.get(knowledgeData.size() - 1)
							.getRow_time();
					fragment.listView.showFootView();
				} else
					fragment.listView.removeFootView();

				fragment.adapter.notifyDataSetChanged();
			} else {
				SM.toast(fragment.getActivity(),
						json.getString("msg"));
			}
		} catch (Exception ex) {
			Log4Trace
					.show(Log4Trace.getExceptionAllInformation(ex));
		}
		// This sits outside the try so the spinner also stops after a parse error.
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int mode) {
		// Errors only stop the spinner; the list and the date cursor stay unchanged.
		fragment.refreshLayout.setRefreshing(false);
	}
}
