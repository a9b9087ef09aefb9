/*
 * Handles one page of course-record JSON for CourseRecordActivity. On result "1", page 1 replaces
 * the adapter data and later pages append to it. It then advances the page counter, refreshes the
 * list, and shows or removes the load-more footer according to "isnext". The swipe-refresh spinner
 * is stopped after every parsed reply and also after exceptions.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.normal.activity.CourseRecordActivity;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 课程记录回调
 */
public class CourseRecordLoadCallback implements JsonTask.JsonCallBack {

    final CourseRecordActivity activity;

    public CourseRecordLoadCallback(CourseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJsonCallBack(int mode, String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            String resultStr = jsonObject.getString("result");
            if (resultStr.equals("1")) {
                // The rows sit under data.list; CourseRecordListType supplies the generic
                // ArrayList type that Gson needs.
                ArrayList datas = new Gson().fromJson(jsonObject.getJSONObject("data").getString("list"), new CourseRecordListType().getType());
                if (datas != null && datas.size() > 0) {
                    // Page 1 means a fresh load or pull-to-refresh, so old rows are replaced; for
                    // example, page 3 with 10 rows appends them to those already shown.
                    if (activity.adapter.getPage() == 1) {
                        activity.adapter.setDatas(datas);
                    } else {
                        activity.adapter.getDatas().addAll(datas);
                    }
                } else {
                    // An empty page 1 means there are no records at all; an empty later page means
                    // the end of the list was reached.
                    if (activity.adapter.getPage() == 1) {
                        Utils.customToast(activity.context, "没有课程记录", 2);
                    } else {
                        Utils.customToast(activity.context, "已经到底了", 2);
                    }
                }
                // The counter advances even when the list came back empty, so an empty page 2
                // still moves the counter to 3.
                activity.adapter.setPage(activity.adapter.getPage() + 1);
                activity.adapter.notifyDataSetChanged();
                //决定是否展示footview
                if (jsonObject.getJSONObject("data").getString("isnext").equals("1")) {
                    //还有下一页
                    activity.listView.showFootView();
                } else {
                    //这是最后一页
                    activity.listView.removeFootView();
                }
            }
            // This runs for any result value, not only "1", so the spinner also stops on a
            // non-success reply.
            activity.refreshLayout.setRefreshing(false);// 不显示刷新进度
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
            activity.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void getError(int mode) {

    }
}
