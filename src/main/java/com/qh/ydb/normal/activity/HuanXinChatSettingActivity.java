/*
 * Settings for one chat conversation, named by the userId extra. onCreate reads the users with
 * notifications turned off from the chat options and checks notifyCheckBox when this conversation
 * is among them. The two checkboxes report changes to listener objects built with this activity.
 * switch_notify and switch_friend_photo each assemble a parameter map with the conversation's id
 * and an action, and onCreate calls switch_friend_photo with ACTION_GET.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.FriendPhotoCheckedListener;
import unnamed.NotificationCheckedListener;

public class HuanXinChatSettingActivity extends Activity implements View.OnClickListener{
    Context context = this;

    /**
     * Values sent as "act": add, remove or read an entry.
     */
    static final String ACTION_ADD = "add";
    static final String ACTION_REMOVE = "rm";
    static final String ACTION_GET = "get";
    public String userId;

    CheckBox notifyCheckBox;
    CheckBox friendPhotoCheckBox;

    public EMChatOptions chatOptions;
    public List<String> noticeDisabledUsers;
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanxin_chat_setting);
        notifyCheckBox = (CheckBox)findViewById(R.id.checkBox_01);
        friendPhotoCheckBox = (CheckBox)findViewById(R.id.checkBox_02);

        userId = getIntent().getStringExtra("userId");
        chatOptions = EMChatManager.getInstance().getChatOptions();
        // An empty default keeps indexOf safe when the options return null.
        noticeDisabledUsers = new ArrayList<String>();
        if (chatOptions.getUsersOfNotificationDisabled()!=null){
            noticeDisabledUsers = chatOptions.getUsersOfNotificationDisabled();
        }
        TextView title = (TextView)findViewById(R.id.title);
        // The title is element 0 of the nickname-and-head lookup for this user.
        title.setText(Utils.huanxin_get_newest_nickname_and_head(userId)[0]);


        // The listeners are attached before setChecked(true) below, so that call also fires
        // NotificationCheckedListener.
        notifyCheckBox.setOnCheckedChangeListener(new NotificationCheckedListener(HuanXinChatSettingActivity.this));
        friendPhotoCheckBox.setOnCheckedChangeListener(new FriendPhotoCheckedListener(HuanXinChatSettingActivity.this));

        // A checked box means notifications are turned off for this conversation.
        if (noticeDisabledUsers.indexOf(userId)!=-1){//禁止了该会话的推送通知
            notifyCheckBox.setChecked(true);
        }

        switch_friend_photo(ACTION_GET);
    }


    public void switch_notify(final String type){
        HashMap<String, Object> pData = new HashMap<String, Object>();
        pData.put("pass_key", ApiSite.pass_key);
        pData.put("user_id", Utils.get_user_id(context));
        // replaceFirst strips the first "hx" anywhere in the id, so "hx123" becomes "123".
        pData.put("forbid_id", userId.replaceFirst("hx", ""));//去掉hx前缀
        pData.put("act", type);
    }
    public void switch_friend_photo(final String type){
        HashMap<String, Object> pData = new HashMap<String, Object>();
        pData.put("pass_key", ApiSite.pass_key);
        pData.put("user_id", Utils.get_user_id(context));
        pData.put("forbid_id", userId.replaceFirst("hx", ""));//去掉hx前缀
        pData.put("act", type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes the settings screen.
            case R.id.img_top_left:
                finish();
                break;
        }
    }
}
