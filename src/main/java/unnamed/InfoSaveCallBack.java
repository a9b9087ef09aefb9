/*
 * Save-response handler for InfoActivity. When the server returns result "1", the submitted
 * content is stored in shared preferences and the activity finishes. Any other result, a parse
 * exception or a request error leaves the activity open.
 */
package unnamed;

import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.normal.activity.InfoActivity;

import org.json.JSONObject;

public class InfoSaveCallBack implements JsonTask.JsonCallBack {

    final InfoActivity activity;
    public InfoSaveCallBack(InfoActivity outer){
        activity=outer;
    }

    @Override
    public void getJsonCallBack(int id, String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            if(jsonObject.getString("result").equals("1")){
                // Only set_nick_name saves under user_name; every other action is stored under
                // user_phone.
                if(activity.action.equals("set_nick_name"))
                    SM.spSaveString(activity.context,"user_name",activity.content);
                else
                    SM.spSaveString(activity.context,"user_phone",activity.content);
                activity.finish();
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int id) {

    }
}
