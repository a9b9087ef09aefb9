// Stand-in for the chat SDK's EMChatManager: an in-memory chat (login, conversations by user name,
// sending, incoming messages, delivery acks) that announces events with ordered broadcasts.
package com.easemob.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class EMChatManager {
	static final EMChatManager instance = new EMChatManager();

	Context appContext;
	String currentUser;
	final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	final EMChatOptions chatOptions = new EMChatOptions();

	public static EMChatManager getInstance() {
		return instance;
	}

	// 非空用户名和密码即登录成功；换了用户则清空会话
	public void login(String username, String password, EMCallBack callback) {
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			callback.onError(-1, "invalid user name or password");
			return;
		}
		if (!username.equals(currentUser))
			conversations.clear();
		currentUser = username;
		// Both callbacks run on the caller's thread before login returns, while the SDK calls back
		// from its own worker thread after the server answers.
		callback.onSuccess();
		for (EMConnectionListener l : new ArrayList<EMConnectionListener>(connectionListeners))
			l.onConnected();
	}

	public void logout() {
		currentUser = null;
		conversations.clear();
	}

	// 界面回到前台（内存版无通知要清）
	public void activityResumed() {
	}

	public void addConnectionListener(EMConnectionListener listener) {
		connectionListeners.add(listener);
	}

	public void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public String getNewMessageBroadcastAction() {
		return "chat.action.NEW_MESSAGE";
	}

	public String getAckMessageBroadcastAction() {
		return "chat.action.ACK_MESSAGE";
	}

	public String getDeliveryAckMessageBroadcastAction() {
		return "chat.action.DELIVERY_ACK";
	}

	public String getCmdMessageBroadcastAction() {
		return "chat.action.CMD_MESSAGE";
	}

	public EMChatOptions getChatOptions() {
		return chatOptions;
	}

	public Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	// 没有就新建一个空会话
	public EMConversation getConversation(String username) {
		EMConversation c = conversations.get(username);
		if (c == null) {
			c = new EMConversation(username);
			conversations.put(username, c);
		}
		return c;
	}

	public boolean deleteConversation(String username) {
		return conversations.remove(username) != null;
	}

	public EMMessage getMessage(String msgId) {
		for (EMConversation c : conversations.values()) {
			EMMessage m = c.getMessage(msgId);
			if (m != null)
				return m;
		}
		return null;
	}

	// 发送：存入对方的会话，回调成功，然后广播已送达
	public void sendMessage(EMMessage message, EMCallBack callback) {
		// Nothing leaves the device: the message goes into the recipient's conversation, and the
		// delivery ack is broadcast at once, not when the other side receives it.
		getConversation(message.to).addMessage(message);
		if (callback != null)
			callback.onSuccess();
		message.isDelivered = true;
		broadcast(new Intent(getDeliveryAckMessageBroadcastAction()), message.msgId, message.to);
	}

	/**
	 * A message arriving from the other side (a coach): stored unread in its conversation and
	 * announced with the new-message broadcast; a command message only gets the cmd broadcast
	 * (extra "message"). Messages from blacklisted users are dropped. Needs EMChat.init first.
	 */
	public void receiveMessage(EMMessage message) {
		// The SDK offers no such public entry point, since its incoming messages come from the
		// server.
		if (EMContactManager.getInstance().blackList.contains(message.from))
			return;
		if (message.to == null)
			message.to = currentUser;
		Intent intent;
		if (message.type == EMMessage.Type.CMD) {
			intent = new Intent(getCmdMessageBroadcastAction());
			intent.putExtra("message", message);
		} else {
			getConversation(message.chatType == EMMessage.ChatType.GroupChat ? message.to : message.from)
					.addMessage(message);
			intent = new Intent(getNewMessageBroadcastAction());
		}
		broadcast(intent, message.msgId, message.from);
	}

	void broadcast(Intent intent, String msgId, String from) {
		intent.putExtra("msgid", msgId);
		intent.putExtra("from", from);
		if (appContext != null)
			appContext.sendOrderedBroadcast(intent, null);
	}
}
