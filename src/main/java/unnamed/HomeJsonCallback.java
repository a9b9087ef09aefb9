/*
 * Applies one page of courses from the server to a home tab's list. It parses the reply, replaces
 * or extends the list adapter's data, advances its page counter and shows the footer only when the
 * server reports more. HomeRefreshListener resets the page to 1 before reloading, so this callback
 * is where paging moves forward. Failures are only logged; the exception is a result other than
 * "1", whose msg is shown as a toast.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.ListViewWithAutoLoad;
import android.plus.Log4Trace;
import android.plus.SM;

import com.google.gson.Gson;
import com.qh.ydb.adapter.HomeMainViewPagerAdapter;
import com.qh.ydb.adapter.HomeViewPagerListAdapter;
import com.qh.ydb.model.HomeCourseListData;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeJsonCallback implements JsonTask.JsonCallBack {

    private final HomeViewPagerListAdapter listAdapter;
    private final ListViewWithAutoLoad listView;
    final HomeMainViewPagerAdapter adapter;

    public HomeJsonCallback(HomeMainViewPagerAdapter adapter, HomeViewPagerListAdapter listAdapter, ListViewWithAutoLoad listView) {
        this.adapter = adapter;
        this.listAdapter = listAdapter;
        this.listView = listView;
    }

    @Override
    public void getJsonCallBack(int mode, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getString("result").equals("1")) {
                // The list arrives as a JSON string inside "data", so it is read with getString
                // and then parsed again by Gson.
                ArrayList<HomeCourseListData> homeCourseListDatas = new Gson().fromJson(
                        jsonObject.getJSONObject("data").getString("list"), new CourseListTypeToken(this).getType());
                // Page 1 replaces the data, even when empty; later pages append.
                if (homeCourseListDatas != null && listAdapter.getPage() == 1) {
                    listAdapter.setDatas(homeCourseListDatas);
                } else {
                    // A null list throws into the catch.
                    listAdapter.getDatas().addAll(homeCourseListDatas);
                }
                // Example: a refresh sets the page to 1, this reply replaces the rows, and the
                // counter becomes 2 for the next footer load.
                listAdapter.setPage(listAdapter.getPage() + 1);
                listAdapter.notifyDataSetChanged();
                // The footer is removed first so that it reappears only when isnext says there is
                // more.
                listView.removeFootView();
                if (jsonObject.getJSONObject("data").getString("isnext").equals("1")) {
                    // 还有更多
                    listView.showFootView();
                } else {
                    // 没有更多了
                    listView.removeFootView();
                }
            } else {
                SM.toast(adapter.context, jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int mode) {
    }
}
