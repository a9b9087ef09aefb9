/*
 * Broadcast receiver that, given a conversation name and a message id in the intent, marks that
 * message as acknowledged and then redraws the chat list.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class MessageAckReceiver extends BroadcastReceiver {

    final HuanXinChatActivity activity;
    public MessageAckReceiver(HuanXinChatActivity outer){
        super();
        activity=outer;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        // Aborting stops an ordered broadcast here, so lower-priority receivers do not also get
        // it.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        // An unknown conversation or message id is skipped, but the adapter is still notified so
        // the list redraws.
        if (conversation != null) {
            // 把message设为已读
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {
                msg.isAcked = true;
            }
        }
        HuanXinChatActivity.getChatAdapter(activity).notifyDataSetChanged();

    }
}
