// Stand-in for the chat SDK's EMChat: init hands the application context to the chat manager.
package com.easemob.chat;

import android.content.Context;

public class EMChat {
	static final EMChat instance = new EMChat();

	public static EMChat getInstance() {
		return instance;
	}

	// 广播用的 Context
	public void init(Context context) {
		EMChatManager.getInstance().appContext = context.getApplicationContext();
	}

	// 界面已准备好接收消息广播（内存版无需等待）
	public void setAppInited() {
	}
}
