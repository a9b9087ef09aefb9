/*
 * Handles one page of knowledge-list JSON for KnowledgeActivity, using activity.date as the paging
 * cursor. An empty date means a first load, which replaces the list; any other date means the
 * results are appended. When the server reports more data, the last item's row time becomes the
 * next cursor. The refresh spinner is stopped after every response, including ones that fail to
 * parse.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.View;

import com.google.gson.Gson;
import com.qh.ydb.model.KnowledgeData;
import com.qh.ydb.normal.activity.KnowledgeActivity;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class KnowledgeCallBack implements JsonTask.JsonCallBack {

    final KnowledgeActivity activity;
    public KnowledgeCallBack(KnowledgeActivity outer){
        activity=outer;
    }
    @Override
    public void getJsonCallBack(int id, String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(!jsonObject.getString("result").equals("1")){
                SM.toast(activity.context,jsonObject.getString("msg"));
            }else{
                ArrayList<KnowledgeData> datas=new Gson().fromJson(jsonObject.getJSONObject("data").getString("list"),new KnowledgeListTypeToken(this).getType());
                if(datas!=null&&datas.size()>0){
                    activity.emptyLayout.setVisibility(View.GONE);
                    if(activity.date.equals(""))
                        activity.adapter.setDatas(datas);
                    else
                        activity.adapter.getDatas().addAll(datas);
                }else{
                    // An empty first page shows the empty layout; an empty later page only shows
                    // the end-of-list toast.
                    if(activity.date.equals(""))
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                    else
                        Utils.customToast(activity.context,"已经到底了",2);
                }
                if (jsonObject.getJSONObject("data").getString("isnext").equals("1")){
                    // For example, ten items with isnext "1" set date to the tenth item's
                    // row_time, so the next loadData continues after that item.
                    activity.date=datas.get(datas.size()-1).getRow_time();
                    activity.listView.showFootView();
                }
                else
                    activity.listView.removeFootView();
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Parse and key errors are logged, and control still reaches the spinner reset.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void getError(int id) {
        // A failed request only stops the spinner; the list, cursor and footer stay as they were.
        activity.refreshLayout.setRefreshing(false);
    }
}
