/*
 * Applies one page of the trainer course list to the fragment's adapter. On result "1" it parses
 * data.list, replaces the rows on page 1 or appends them on later pages, and advances the page
 * counter. It then shows or removes the list footer based on data.isnext. The refresh spinner
 * stops after every reply, and a failed request shows the no-data layout.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.InfoCourseData;
import com.qh.ydb.normal.fragment.TrainerFragment;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrainerListCallback implements JsonTask.JsonCallBack {
    final TrainerFragment fragment;

    public TrainerListCallback(TrainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getError(int requestID) {
        this.fragment.refreshLayout.setRefreshing(false);
        this.fragment.noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getJsonCallBack(int requestID, String jsonStr) {
        try {
            JSONObject jobject = new JSONObject(jsonStr);
            if (jobject.getString("result").equals("1"))
            {
                Gson gson = new Gson();
                this.fragment.courseList = gson.fromJson(
                        jobject.getJSONObject("data").getString("list"),
                        new TrainerCourseListTypeToken(this).getType());

                // An empty or missing list on page 1 clears the adapter and shows the no-data
                // layout. On later pages it only toasts that the end was reached.
                if (this.fragment.courseList != null && this.fragment.courseList.size() > 0) {
                    this.fragment.noDataLayout.setVisibility(View.GONE);
                    if (this.fragment.adapter.getPage() == 1) // 第一页
                    {
                        this.fragment.adapter.setDatas(this.fragment.courseList);
                    } else {
                        this.fragment.adapter.getDatas().addAll(this.fragment.courseList);
                    }
                } else {
                    // 第一页没有数据
                    if (this.fragment.adapter.getPage() == 1) {
                        this.fragment.adapter.setDatas(new ArrayList<InfoCourseData>());
                        this.fragment.noDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        Utils.customToast(this.fragment.getActivity(), "已经到底了", 2);
                    }
                }

                // The page advances after every successful reply, even an empty one. Example: page
                // 1 returns 10 rows, which replace the data, and the page becomes 2; an empty page
                // 2 then toasts and the page becomes 3.
                this.fragment.adapter.setPage(this.fragment.adapter.getPage() + 1);
                this.fragment.adapter.notifyDataSetChanged();

                // 设置是否需要继续加载 标志
                if (jobject.getJSONObject("data").getString("isnext")
                        .equals("1")) { // 有数据
                    this.fragment.listView.showFootView();
                } else {
                    this.fragment.listView.removeFootView();
                }
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        // Sits outside the try, so the spinner stops even when parsing throws.
        this.fragment.refreshLayout.setRefreshing(false);
    }
}
