package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.qh.ydb.normal.activity.HuanXinChatActivity;
import com.qh.ydb.normal.activity.TabHostActivity;

/**
 * Ordered-broadcast receiver for chat message acks; it aborts the broadcast so lower-priority
 * receivers do not get it.
 */
public class ChatAckReceiver extends BroadcastReceiver {
	final TabHostActivity activity;
	
	public ChatAckReceiver(TabHostActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Aborted before any check, so even acks that are ignored below go no further.
		abortBroadcast();
		String msgId = intent.getStringExtra("msgid");
		String from = intent.getStringExtra("from");
		// A missing conversation or message is ignored.
		EMConversation conversation = EMChatManager.getInstance().getConversation(from);
		if (conversation != null) {
			// The condition below checks activityInstance for null before calling
			// getToChatUsername on it.
			EMMessage msg = conversation.getMessage(msgId);
			if (msg != null) {
				// acknowledged unless the single chat with this sender is currently open
				if (HuanXinChatActivity.activityInstance == null
						|| msg.getChatType() != EMMessage.ChatType.Chat
						|| !from.equals(HuanXinChatActivity.activityInstance.getToChatUsername())) {
					msg.isAcked = true;
				}
			}
		}
	}
}
