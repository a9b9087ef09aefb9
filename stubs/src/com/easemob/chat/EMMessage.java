// Stand-in for the chat SDK's EMMessage: one chat message (text or command) with its attributes and marks.
package com.easemob.chat;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class EMMessage implements Parcelable {
	public enum Direct { SEND, RECEIVE }

	public enum ChatType { Chat, GroupChat }

	/**
	 * Only text and command messages exist here; the SDK's Type also has image, voice, video,
	 * location and file kinds.
	 */
	public enum Type { TXT, CMD }

	static int seq;

	public boolean isAcked;
	public boolean isDelivered;
	public Direct direct;
	Type type;
	ChatType chatType = ChatType.Chat;
	String msgId;
	String from;
	String to;
	long msgTime = System.currentTimeMillis();
	boolean unread;
	MessageBody body;
	Bundle attributes = new Bundle();

	EMMessage(Type type, Direct direct) {
		this.type = type;
		this.direct = direct;
		msgId = msgTime + "-" + (++seq);
	}

	// 发出的消息，发送人是当前登录用户
	public static EMMessage createSendMessage(Type type) {
		EMMessage m = new EMMessage(type, Direct.SEND);
		m.from = EMChatManager.getInstance().currentUser;
		return m;
	}

	// 收到的消息，未读
	public static EMMessage createReceiveMessage(Type type) {
		EMMessage m = new EMMessage(type, Direct.RECEIVE);
		m.unread = true;
		return m;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public Type getType() {
		return type;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setAttribute(String key, String value) {
		attributes.putString(key, value);
	}

	public String getStringAttribute(String key, String defaultValue) {
		return attributes.getString(key, defaultValue);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(type.name());
		out.writeString(direct.name());
		out.writeString(chatType.name());
		out.writeString(msgId);
		out.writeString(from);
		out.writeString(to);
		out.writeLong(msgTime);
		out.writeBooleanArray(new boolean[] { unread, isAcked, isDelivered });
		out.writeBundle(attributes);
		out.writeString(body instanceof CmdMessageBody ? ((CmdMessageBody) body).action
				: body == null ? null : ((TextMessageBody) body).getMessage());
	}

	public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
		@Override
		public EMMessage createFromParcel(Parcel in) {
			EMMessage m = new EMMessage(Type.valueOf(in.readString()), Direct.valueOf(in.readString()));
			m.chatType = ChatType.valueOf(in.readString());
			m.msgId = in.readString();
			m.from = in.readString();
			m.to = in.readString();
			m.msgTime = in.readLong();
			boolean[] marks = new boolean[3];
			in.readBooleanArray(marks);
			m.unread = marks[0];
			m.isAcked = marks[1];
			m.isDelivered = marks[2];
			m.attributes = in.readBundle(EMMessage.class.getClassLoader());
			String text = in.readString();
			if (text != null)
				m.body = m.type == Type.CMD ? new CmdMessageBody(text) : new TextMessageBody(text);
			return m;
		}

		@Override
		public EMMessage[] newArray(int size) {
			return new EMMessage[size];
		}
	};
}
