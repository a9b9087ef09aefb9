/*
 * Handles the reply for the latest system message on the chat list screen. On result "1" it parses
 * the data into a SystemMsgLastData and inflates a row showing its title, content and icon.
 * Tapping that row opens the system message screen. The row is added as the list header, then a
 * conversation adapter is built, stored on the activity, attached, and a refresh follows. Other
 * results and parse failures only log.
 */
package unnamed;

import android.plus.ImageLoadUtil;
import android.plus.JsonTask;
import android.plus.Log4Trace;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.google.gson.Gson;
import com.qh.ydb.model.SystemMsgLastData;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.MyChatActivity;

import org.json.JSONObject;

public class MyChatSystemMsgCallBack implements JsonTask.JsonCallBack{

    final MyChatActivity myChatActivity;

    public MyChatSystemMsgCallBack(MyChatActivity myChatActivity) {
        this.myChatActivity = myChatActivity;
    }


    @Override
    public void getJsonCallBack(int requestCode, String jsonData) {


        try {
            JSONObject object = new JSONObject(jsonData);
            if (object.getString("result").equals("1")) {

                Gson gson = new Gson();
                SystemMsgLastData systemMsgLastData = gson.fromJson(object.getString("data"), new SystemMsgTypeToken(this).getType());

                // The inflated row is stored in the activity's emptyView field, and that same view
                // is then used as the list header.
                myChatActivity.emptyView = LayoutInflater.from(myChatActivity.context).inflate(R.layout.row_chat_history_sys_msg_top, null);

                // name
                ((TextView) myChatActivity.emptyView.findViewById(R.id.name)).setText(systemMsgLastData.getTitle());

                // message content
                ((TextView) myChatActivity.emptyView.findViewById(R.id.message)).setText(systemMsgLastData.getContent());

                // avatar
                ImageLoadUtil.show(myChatActivity.context, systemMsgLastData.getIcon(), (ImageView) myChatActivity.emptyView.findViewById(R.id.avatar));


                myChatActivity.emptyView.setOnClickListener(new SystemMsgClickListener(this));

                // add headerView to listView
                myChatActivity.listView.addHeaderView(myChatActivity.emptyView);

                // The adapter is stored on the activity before it is attached. Later reads through
                // getAdapter therefore get this same instance.
                MyChatActivity.setAdapter(myChatActivity, new ChatAllHistoryAdapter(myChatActivity.context, 1, MyChatActivity.getConversationList(myChatActivity)));

                myChatActivity.listView.setAdapter(MyChatActivity.getAdapter(myChatActivity));

                // refresh runs last, once the header and the adapter are both in place.
                myChatActivity.refresh();
            }
        } catch (Exception e) {
            Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
        }
    }

    @Override
    public void getError(int requestCode) {

    }
}
