/*
 * Applies one page of loaded comments to AllCommentActivity. On result "1", it parses data.list
 * with Gson, then either replaces the adapter's list (page 1) or appends to it. It then advances
 * the page counter and shows or removes the list footer according to data.isnext. The refresh
 * spinner is stopped on both the reply path and the error path.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;

import com.google.gson.Gson;
import com.qh.ydb.normal.activity.AllCommentActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CommentJsonCallback implements JsonTask.JsonCallBack{

	final AllCommentActivity activity ;
	
	public CommentJsonCallback(AllCommentActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void getJsonCallBack(int mode, String json) {
		try {
			JSONObject jsonDatas = new JSONObject(json);
			if(jsonDatas.getString("result").equals("1")){
				ArrayList moreDatas = new Gson().fromJson(jsonDatas.getJSONObject("data").getString("list"), new CoachCommentListType(this).getType());
				// CommentRefreshListener resets the page to 1, so a refresh replaces the list.
				// After each reply the page goes up by one, so with page 2 the next reply is added
				// at the end.
				if(moreDatas !=null &&activity.adapter.getPage() == 1){
					activity.adapter.setDatas(moreDatas);
				}else{
					activity.adapter.getDatas().addAll(moreDatas);
				}
				activity.adapter.setPage(activity.adapter.getPage()+1);
				activity.adapter.notifyDataSetChanged();
				if(jsonDatas.getJSONObject("data").getString("isnext").equals("1")){
					activity.listView.showFootView() ;
				}else{
					activity.listView.removeFootView();
				}
			}
		} catch (Exception e) {
			Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
		}
		// Placed after the try block, so the spinner stops even when parsing throws.
		activity.refreshLayout.setRefreshing(false);
	}

	@Override
	public void getError(int mode) {
		activity.refreshLayout.setRefreshing(false);
	}
}
