// Stand-in for the chat SDK's EMConversation: the messages with one user, in order, with unread marks.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	final String userName;
	final List<EMMessage> messages = new ArrayList<EMMessage>();

	public EMConversation(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}

	public List<EMMessage> getAllMessages() {
		return messages;
	}

	public EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public EMMessage getMessage(String msgId) {
		for (EMMessage m : messages) {
			if (m.msgId.equals(msgId))
				return m;
		}
		return null;
	}

	// 同一条消息只存一次
	public void addMessage(EMMessage message) {
		if (!messages.contains(message))
			messages.add(message);
	}

	public int getUnreadMsgCount() {
		int n = 0;
		for (EMMessage m : messages) {
			if (m.unread)
				n++;
		}
		return n;
	}

	// 全部标为已读
	public void resetUnreadMsgCount() {
		for (EMMessage m : messages)
			m.unread = false;
	}
}
