// Stand-in for the chat SDK's TextMessageBody: the text of a text message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
	String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
