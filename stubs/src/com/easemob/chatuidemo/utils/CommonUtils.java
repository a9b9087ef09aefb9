// Stand-in for the chat UI kit's CommonUtils: the one-line digest of a message.
package com.easemob.chatuidemo.utils;

import android.content.Context;

import com.easemob.chat.CmdMessageBody;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

public class CommonUtils {
	public static String getMessageDigest(EMMessage message, Context context) {
		if (message.getType() == EMMessage.Type.TXT)
			return ((TextMessageBody) message.getBody()).getMessage();
		return ((CmdMessageBody) message.getBody()).action;
	}
}
