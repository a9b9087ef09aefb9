/*
 * Runs after the chat login succeeds. It registers receivers for the new, ack and cmd message
 * broadcasts on the activity and marks the chat app as initialised. It then attaches a connection
 * listener. Errors and progress reports are ignored.
 */
package unnamed;

import android.content.IntentFilter;
import android.plus.Log4Trace;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.utils.Utils;

//登入环信成功之后的回调
public class LoginCallback implements EMCallBack {
	final TabHostActivity activity;
	
	public LoginCallback(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(int code, String error) {
	}

	@Override
	public void onProgress(int progress, String status) {
	}

	@Override
	public void onSuccess() {
		Log4Trace.show("成功登录环信："+Utils.get_huanxin_name(activity.context));

		// 注册一个接收消息的BroadcastReceiver
		TabHostActivity.setMessageReceiver(activity,activity.new NewMessageReceiver());
		IntentFilter intentFilter = new IntentFilter(EMChatManager
				.getInstance().getNewMessageBroadcastAction());
		// All three filters get priority 3; for an ordered broadcast, receivers with higher
		// priority are called first.
		intentFilter.setPriority(3);
		activity.registerReceiver(TabHostActivity.getMessageReceiver(activity), intentFilter);

		IntentFilter ackIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getAckMessageBroadcastAction());
		ackIntentFilter.setPriority(3);
		activity.registerReceiver(TabHostActivity.getAckMessageReceiver(activity), ackIntentFilter);

		// 注册广播接收者，接收cmd消息
		IntentFilter cmdIntentFilter = new IntentFilter(EMChatManager
				.getInstance().getCmdMessageBroadcastAction());
		cmdIntentFilter.setPriority(3);
		activity.registerReceiver(TabHostActivity.getPushReceiver(activity), cmdIntentFilter);

		EMChat.getInstance().setAppInited();

		/**
		 * 登录成功之后设置连接状态监听
		 */
		activity.connectionListener = new ConnectionStateListener(this);
		EMChatManager.getInstance().addConnectionListener(activity.connectionListener);
	}
}
