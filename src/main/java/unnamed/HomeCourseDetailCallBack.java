/*
 * Handles the course-detail JSON response for HomeCourseDetailActivity. On the first page it fills
 * the header and the package rows; on every page it adds course entries. The response must have
 * result "1"; otherwise its msg is toasted. The adapter's page counter advances only when a
 * non-empty list arrives, and the refresh spinner is stopped after every response, including ones
 * that fail to parse.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.qh.ydb.model.HomeCourseDetailPackageData;
import com.qh.ydb.model.HomeCoursePackageData;
import com.qh.ydb.model.HomeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HomeCourseDetailActivity;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import org.json.JSONObject;

public class HomeCourseDetailCallBack implements JsonTask.JsonCallBack {

    final HomeCourseDetailActivity activity;
    public HomeCourseDetailCallBack(HomeCourseDetailActivity outer){
        activity=outer;
    }
    @Override
    public void getJsonCallBack(int id, String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(!jsonObject.getString("result").equals("1")){
                SM.toast(activity.context,jsonObject.getString("msg"));
            }else{
                // This reads the adapter's page before this response's increment below, so it
                // reflects the page that was requested.
                if(activity.adapter.getPage()==1){
                    activity.packageData=new Gson().fromJson(jsonObject.getJSONObject("data").getString("pg"),new PackageDataTypeToken(this).getType());
                    if(activity.packageData!=null){
                        activity.headView.setVisibility(View.VISIBLE);
                        ImageLoadUtil.show(activity.context,activity.packageData.getPackages_group_photo(),activity.topImage,500);
                        activity.typeNameText.setText(activity.packageData.getPackages_group_name());
                        // Html.fromHtml shows the booking count enlarged and the student label
                        // after it; a count of 12 renders as a big 12 followed by the label.
                        activity.studentText.setText(Html.fromHtml("<big>"+activity.packageData.getPackages_group_book_num()+"</big>位<br>课程学员</br>"));
                        activity.aboutText.setText(activity.packageData.getPackages_group_content());
                        // Old rows are removed first, so a repeated page-1 load rebuilds the
                        // package rows instead of duplicating them.
                        activity.bottomLayout.removeAllViews();
                        for(int i=0;i<activity.packageData.getPackages().size();i++){
                            HomeCoursePackageData packageItem=activity.packageData.getPackages().get(i);
                            View view= LayoutInflater.from(activity.context).inflate(R.layout.item_home_coursedetail_bottom, null);
                            TextView txt_name=(TextView)view.findViewById(R.id.txt_name);
                            TextView txt_price=(TextView)view.findViewById(R.id.txt_price);
                            ImageView img_select=(ImageView)view.findViewById(R.id.img_selected);
                            // The row index is stored as the view tag; PackageItemClickListener
                            // parses it back to know which package was tapped.
                            view.setTag(i);
                            txt_name.setText(packageItem.getPackages_name());
                            txt_price.setText("￥"+packageItem.getPackages_amount());
                            // imageViews is appended to here and never cleared in this method,
                            // so each page-1 load adds another set of icons.
                            activity.imageViews.add(img_select);
                            activity.bottomLayout.addView(view);
                            view.setOnClickListener(new PackageItemClickListener(this));
                        }
                        // The activity's current selectIndex is applied again once all rows exist,
                        // so the highlight matches the rebuilt rows.
                        activity.changeSelectStatus(activity.selectIndex);
                    }
                }
                ArrayList<HomeData> homeDatas=new Gson().fromJson(jsonObject.getJSONObject("data").getString("list"),new HomeDataListTypeToken(this).getType());
                if(homeDatas!=null&&homeDatas.size()>0){
                    Log4Trace.i("homeDatas:"+homeDatas);
                    activity.noDataLayout.setVisibility(View.GONE);
                    // Page 1 replaces the adapter data and later pages append to it. For example,
                    // 10 items on page 1 are set and page becomes 2; 5 more items on the next
                    // response are appended for 15 in total, and page becomes 3.
                    if(activity.adapter.getPage()==1&&homeDatas.size()>0){
                        activity.adapter.setDatas(homeDatas);
                    }else{
                        activity.adapter.getDatas().addAll(homeDatas);
                    }
                    activity.adapter.setPage(activity.adapter.getPage()+1);
                }else{
                    // An empty or missing list leaves the page counter unchanged and shows the
                    // end-of-list toast.
                    Utils.customToast(activity.context,"已经到底了",2);
                }
                // The load-more footer stays only while isnext is "1", so it disappears on the
                // last page.
                if (jsonObject.getJSONObject("data").getString("isnext").equals("1"))
                    activity.listView.showFootView();
                else
                    activity.listView.removeFootView();
                activity.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Errors from JSON parsing or missing keys are logged, and control still reaches the
            // spinner reset below.
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
        activity.refreshLayout.setRefreshing(false);
    }

    @Override
    public void getError(int id) {
        // A failed request stops the spinner and shows the no-data layout, leaving the existing
        // adapter data untouched.
        activity.refreshLayout.setRefreshing(false);
        activity.noDataLayout.setVisibility(View.VISIBLE);
    }
}
