/*
 * Handles each page of home data for Home2Fragment. Page 1 also parses course types and cities and
 * fills the filter and area panels. Page 1 items replace the adapter data, later items are
 * appended, and the page counter then advances. "isnext" decides whether the load-more footer
 * stays. The refresh spinner stops on every path.
 */
package unnamed;

import android.os.Handler;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.HomeData;
import com.qh.ydb.normal.fragment.Home2Fragment;
import com.qh.ydb.utils.Utils;
import com.qh.ydb.utils.showHomeArea;
import com.qh.ydb.utils.showHomeChoose;

import java.util.ArrayList;

import org.json.JSONObject;

//定义接口方法回调类
public class HomeDataCallback implements JsonTask.JsonCallBack {
	final Home2Fragment fragment;

	public HomeDataCallback(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void getJsonCallBack(int mode, String result) {
		try {
			JSONObject json = new JSONObject(result);
			if (json.getString("result").equals("1")) {
				// Types and cities are parsed only on page 1, so later pages keep the earlier
				// values.
				if (fragment.adapter.getPage() == 1) {
					//课程类型
					fragment.types = new Gson().fromJson(json.getJSONObject("data")
							.getString("type"), new HomeTypeListToken(this).getType());
					//城市列表
					fragment.cityNames = new Gson().fromJson(json.getJSONObject("data")
							.getString("city"), new HomeCityToken(this).getType());
				}
				//首页数据
				ArrayList<HomeData> homeData = new Gson().fromJson(json
						.getJSONObject("data").getString("list"), new HomeDataListToken(this).getType());
				if (fragment.adapter.getPage() == 1) {
					if (fragment.types != null && fragment.types.size() > 0) {
						new showHomeChoose().show(fragment
								.getActivity(), fragment.layout_choose,
								fragment.types);
					}
					
					if(fragment.cityNames!=null&&fragment.cityNames.length>0){
						new showHomeArea().show(fragment
							.getActivity(), fragment.layout_area,
							fragment.cityNames);
					}
				}
				if (homeData != null && homeData.size() > 0) {
					fragment.layoutNoData.setVisibility(View.GONE);
					if (fragment.adapter.getPage() == 1 && homeData.size() > 0) {
						// The help dialog shows once: it appears only while the stored value
						// equals "no_value", and the different value saved below stops it on later
						// loads.
						if (SM.spLoadString(fragment.getActivity(),
								"is_show_help").equals("no_value")) {
							try {
								// Posts the dialog on the main thread 3500 ms later;
								// HelpDialogRunnable checks the activity again when it fires.
								new Handler(fragment.getActivity()
										.getMainLooper()).postDelayed(new HelpDialogRunnable(this), 3500);
							} catch (Exception ex) {
								Log4Trace.show(ex);
							}
							SM.spSaveString(fragment.getActivity(),
									"is_show_help", "fales");
						}

						fragment.adapter.setDatas(homeData);
					} else {
						fragment.adapter.getDatas().addAll(homeData);
					}
					// Example: a non-empty page 1 sets the page to 2, so the next loadData sees
					// page 2; an empty reply leaves the counter unchanged.
					fragment.adapter.setPage(fragment.adapter.getPage() + 1);
				} else if (fragment.adapter.getPage() == 1) {
					// An empty first page passes the city list to checkCityOpened instead of
					// showing the end-of-list toast.
					fragment.checkCityOpened(fragment.cityNames);
				} else {
					Utils.customToast(fragment.getActivity(), "已经到底了",
							2);
				}
				if (json.getJSONObject("data").getString("isnext")
						.equals("1")) {
					fragment.listView.showFootView();
				} else {
					fragment.listView.removeFootView();
				}
				fragment.adapter.notifyDataSetChanged();
			} else {
				SM.toast(fragment.getActivity(), json.getString("msg"));
			}
		} catch (Exception ex) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(ex));
		}
		// This sits outside the try so the spinner also stops when parsing throws.
		fragment.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int mode) {
		// On a request error the no-data view is shown, even if earlier pages were loaded.
		fragment.refreshLayout.setRefreshing(false);
		fragment.layoutNoData.setVisibility(View.VISIBLE);
	}
}
