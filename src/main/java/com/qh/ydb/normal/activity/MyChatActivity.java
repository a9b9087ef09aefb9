/*
 * Lists the user's chat conversations from the Easemob SDK and requests the latest system message
 * from the server. onCreate sends the system-message request through a JsonTask whose reply goes
 * to MyChatSystemMsgCallBack, and registers MyChatRefreshReceiver for the unread broadcast.
 * refresh() rebuilds the conversation list in place from the SDK, dropping empty conversations and
 * sorting with ConversationComparator. It then notifies the adapter if one has been set through
 * setAdapter. The receiver is unregistered in onDestroy.
 */
package com.qh.ydb.normal.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.plus.JsonTask;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chatuidemo.adapter.ChatAllHistoryAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.ApiSite;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import unnamed.ConversationComparator;
import unnamed.MyChatRefreshReceiver;
import unnamed.MyChatSystemMsgCallBack;

public class MyChatActivity extends Activity implements View.OnClickListener {
	TextView titleText;
	TextView subtitleText;
	public ListView listView;
	public View emptyView;
	public Context context = this;
	private List<EMConversation> conversations = new ArrayList<EMConversation>();
	private ChatAllHistoryAdapter adapter;

	public static void setAdapter(MyChatActivity act, ChatAllHistoryAdapter adp) {
		act.adapter = adp;
	}

	public static ChatAllHistoryAdapter getAdapter(MyChatActivity act) {
		return act.adapter;
	}

	/**
	 * Returns the same list object that refresh() clears and refills, so a caller keeping this
	 * reference sees every refresh; the raw List type drops the element type.
	 */
	public static List getConversationList(MyChatActivity act) {
		return act.conversations;
	}

	/**
	 * The first resume, right after creation, skips the refresh; each later resume reloads the
	 * conversations.
	 */
	boolean hasResumed = false;

	@Override
	public void onResume() {
		super.onResume();
		if (hasResumed)
			refresh();
		hasResumed = true;
		MobclickAgent.onPageStart("\u804a\u5929\u5217\u8868\u754c\u9762"); // 统计页面
	}

	// 监听未读消息广播
	BroadcastReceiver messageReceiver;

	// 离开页面取消
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("\u804a\u5929\u5217\u8868\u754c\u9762"); // 统计页面
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate, which also creates messageReceiver.
		unregisterReceiver(messageReceiver);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_chat);
		listView = (ListView) findViewById(R.id.listView);
		loadSystemMessages();
		messageReceiver = new MyChatRefreshReceiver(this);
		IntentFilter unreadFilter = new IntentFilter();
		unreadFilter.addAction(Utils.broadcast_unread);
		registerReceiver(messageReceiver, unreadFilter);
	}

	void loadSystemMessages() {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("user_id", Utils.get_user_id(context));
		params.put("pass_key", ApiSite.pass_key);
		new JsonTask(context, Utils.get_url_root(context)
				+ ApiSite.user_sysmsg_last, new MyChatSystemMsgCallBack(this),
				1, false).asyncJson(params, true);
	}

	public void refresh() {
		// Clearing and refilling keeps the list's identity; while no adapter has been set, only
		// the data changes and nothing is notified.
		conversations.clear();
		conversations.addAll(loadConversations());
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * 获取所有会话
	 */
	private List<EMConversation> loadConversations() {
		// 获取所有会话，包括陌生人
		Hashtable<String, EMConversation> conversations = EMChatManager
				.getInstance().getAllConversations();
		// 过滤掉messages seize为0的conversation
		List<EMConversation> conversationList = new ArrayList<EMConversation>();
		// This local table shadows the field of the same name and holds every conversation the SDK
		// knows; those with zero messages are left out.
		for (EMConversation conversation : conversations.values()) {
			if (conversation.getAllMessages().size() != 0)
				conversationList.add(conversation);
		}
		// 排序
		sortConversations(conversationList);
		return conversationList;
	}

	/**
	 * 对会话排序
	 * 
	 * @param conversationList
	 */
	private void sortConversations(List<EMConversation> conversationList) {
		// Sorts the list in place; the comparator is built with this activity.
		Collections.sort(conversationList, new ConversationComparator(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			this.finish();
			break;

		default:
			break;
		}
	}

}
