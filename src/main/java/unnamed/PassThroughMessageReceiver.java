/*
 * Receives chat command ("pass-through") messages as an ordered broadcast and stops lower-priority
 * receivers from getting them. It only logs the command's action and the message; no UI or state
 * changes.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.TabHostActivity;

public class PassThroughMessageReceiver extends BroadcastReceiver {
	final TabHostActivity activity;
	
	public PassThroughMessageReceiver(TabHostActivity activity) {
		this.activity = activity;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
        // abortBroadcast takes effect only for ordered broadcasts; for a normal broadcast the
        // framework does not stop delivery.
        abortBroadcast();
        Log4Trace.show("收到透传消息");
        intent.getStringExtra("msgid");
        EMMessage message = intent.getParcelableExtra("message");
        // The cast requires a command body. Another body type throws ClassCastException, and a
        // missing "message" extra throws NullPointerException, since nothing here catches either.
        CmdMessageBody cmdMsgBody = (CmdMessageBody) message.getBody();
        String action = cmdMsgBody.action;
        Log4Trace.show(String.format("透传消息：action:%s,message:%s", action,
                message.toString()));
        String receivedText = activity.getResources().getString(
                R.string.receive_the_passthrough);
        Log4Trace.show(receivedText + action);
    }
}
