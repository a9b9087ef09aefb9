/*
 * Runs a one-to-one or group chat screen on top of a chat-service conversation. `onCreate` binds
 * the views, opens the conversation with the partner, resets its unread count, attaches the
 * message adapter, fills the emoji grid and sticker pager, and registers three broadcast
 * receivers; `onDestroy` unregisters those same three. Helper listener and runnable classes
 * receive this activity, and the static getters give outside code access to its package-private
 * views. `sendMessage` builds every outgoing text or sticker message. `activityInstance` points at
 * the live screen from `onCreate` until `onDestroy`.
 */
package com.qh.ydb.normal.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.plus.SM;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.chatuidemo.adapter.ExpressionAdapter;
import com.easemob.chatuidemo.adapter.PagerAdapterFace;
import com.qh.ydb.adapter.ChatMessageAdapter;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.InitFace;
import com.qh.ydb.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdapterRefreshRunnable;
import unnamed.BlacklistAddRunnable;
import unnamed.ExpressionItemClickListener;
import unnamed.FacePageChangeListener;
import unnamed.InputFocusChangeListener;
import unnamed.InputTextWatcher;
import unnamed.ChatListTouchListener;
import unnamed.MessageAckReceiver;
import unnamed.MessageDeliveryReceiver;
import unnamed.RefreshLastSelectRunnable;
import unnamed.ShowPanelRunnable;
import unnamed.ToggleInputClickListener;

/**
 * 单聊页面：文字（含表情代码）与自定义表情
 */
public class HuanXinChatActivity extends HuanXinBaseActivity implements View.OnClickListener {

	/**
	 * Set in `onCreate` and cleared in `onDestroy`, so outside code can test it for null to learn
	 * whether a chat screen is open.
	 */
	public static HuanXinChatActivity activityInstance = null;// 打开时为当前页面

	String toChatUsername;// 对方的环信 id
	/**
	 * Only the value 2 changes anything here: it makes `sendMessage` mark messages as group chat.
	 * Any other value leaves the message type at its default.
	 */
	int chatType;// 1 单聊，2 群聊
	EMConversation conversation;
	ListView listView;
	ChatMessageAdapter adapter;
	EditText inputEdit;
	View inputBar;// 输入框背景
	View moreButton, sendButton;// 输入为空时显示更多，有文字时显示发送
	View keyboardButton;// 语音模式的切换键盘按钮（未开放语音，一直隐藏）
	View moreLayout;// 表情与按钮所在区域
	View faceNormalImage, faceCheckedImage;// 表情按钮：未选中、选中
	View faceContainer, buttonContainer;// 表情页、按钮页
	ViewPager facePager;
	LinearLayout indicatorLayout;// 表情页指示点
	ImageView micImage;// 录音音量图
	Drawable[] micImages;
	BroadcastReceiver ackReceiver, deliveryReceiver, newMessageReceiver;

	/**
	 * These static accessors exist because the view fields are package-private; they let code
	 * outside this class read them through an activity reference.
	 */
	public static ChatMessageAdapter getChatAdapter(HuanXinChatActivity activity) {
		return activity.adapter;
	}

	public static EditText getInputEdit(HuanXinChatActivity activity) {
		return activity.inputEdit;
	}

	public static View getKeyboardButton(HuanXinChatActivity activity) {
		return activity.keyboardButton;
	}

	public static View getInputBar(HuanXinChatActivity activity) {
		return activity.inputBar;
	}

	public static View getMoreButton(HuanXinChatActivity activity) {
		return activity.moreButton;
	}

	public static View getSendButton(HuanXinChatActivity activity) {
		return activity.sendButton;
	}

	public static View getMoreLayout(HuanXinChatActivity activity) {
		return activity.moreLayout;
	}

	public static View getFaceNormalImage(HuanXinChatActivity activity) {
		return activity.faceNormalImage;
	}

	public static View getFaceCheckedImage(HuanXinChatActivity activity) {
		return activity.faceCheckedImage;
	}

	public static View getFaceContainer(HuanXinChatActivity activity) {
		return activity.faceContainer;
	}

	public static View getButtonContainer(HuanXinChatActivity activity) {
		return activity.buttonContainer;
	}

	public static ImageView getAnimationImage(HuanXinChatActivity activity) {
		return activity.micImage;
	}

	public static Drawable[] getAnimationFrames(HuanXinChatActivity activity) {
		return activity.micImages;
	}

	/**
	 * Hides the soft keyboard by passing the input field to `SM.goneKeyboard`.
	 */
	public static void hideKeyboard(HuanXinChatActivity activity) {
		SM.goneKeyboard(activity.inputEdit);
	}

	public String getToChatUsername() {
		return toChatUsername;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huanxin_chat);
		activityInstance = this;
		// This id keys the conversation, addresses every outgoing message and is compared with the
		// sender of incoming broadcasts. The new-message receiver calls `equals` on it, so a null
		// value would throw there.
		toChatUsername = getIntent().getStringExtra("userId");
		// Falls back to 1 when the extra is absent, which means single chat.
		chatType = getIntent().getIntExtra("chatType", 1);
		((TextView) findViewById(R.id.txt_title)).setText(getIntent().getStringExtra(Utils.title_chat));

		listView = (ListView) findViewById(R.id.listView);
		inputEdit = (EditText) findViewById(R.id.edit_content);
		inputBar = findViewById(R.id.layout_input_bar);
		moreButton = findViewById(R.id.btn_more);
		sendButton = findViewById(R.id.btn_send);
		keyboardButton = findViewById(R.id.btn_keyboard);
		moreLayout = findViewById(R.id.layout_more);
		faceNormalImage = findViewById(R.id.img_face_normal);
		faceCheckedImage = findViewById(R.id.img_face_checked);
		faceContainer = findViewById(R.id.layout_face_container);
		buttonContainer = findViewById(R.id.layout_btn_container);
		facePager = (ViewPager) findViewById(R.id.viewpager);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_indicator);
		micImage = (ImageView) findViewById(R.id.img_mic);
		// Holds two recording animation frames, exposed through `getAnimationFrames`.
		micImages = new Drawable[] { getResources().getDrawable(R.drawable.record_animate_01),
				getResources().getDrawable(R.drawable.record_animate_02) };

		// 会话消息，打开即标为已读
		conversation = EMChatManager.getInstance().getConversation(toChatUsername);
		// Marks every message already in the conversation as read as soon as the screen opens.
		conversation.resetUnreadMsgCount();
		adapter = new ChatMessageAdapter(context, conversation, listView);
		listView.setAdapter(adapter);
		adapter.refreshSelectLast();
		listView.setOnTouchListener(new ChatListTouchListener(this));

		inputEdit.addTextChangedListener(new InputTextWatcher(this));
		inputEdit.setOnFocusChangeListener(new InputFocusChangeListener(this));
		// The same listener type is attached to both the input field and the selected-emoji icon,
		// so the two taps lead to the same handling.
		inputEdit.setOnClickListener(new ToggleInputClickListener(this));
		faceCheckedImage.setOnClickListener(new ToggleInputClickListener(this));

		// 表情代码
		List<String> expressions = new ArrayList<String>();
		// Builds the codes `ee_1` through `ee_12` and then appends `delete_expression`, which
		// gives 13 grid cells with the delete key last.
		for (int i = 1; i <= 12; i++) {
			expressions.add("ee_" + i);
		}
		expressions.add("delete_expression");
		ExpressionAdapter expressionAdapter = new ExpressionAdapter(context, 1, expressions);
		GridView expressionGridView = (GridView) findViewById(R.id.gridview);
		expressionGridView.setAdapter(expressionAdapter);
		expressionGridView.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
		// 自定义表情
		showFaces(new InitFace().getFacePagerAdapterYMJ(context));

		ackReceiver = new MessageAckReceiver(this);
		IntentFilter ackFilter = new IntentFilter(EMChatManager.getInstance().getAckMessageBroadcastAction());
		// Broadcasts to receivers of higher priority are delivered first; both acknowledgement
		// receivers use priority 5.
		ackFilter.setPriority(5);
		registerReceiver(ackReceiver, ackFilter);
		deliveryReceiver = new MessageDeliveryReceiver(this);
		IntentFilter deliveryFilter = new IntentFilter(EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
		deliveryFilter.setPriority(5);
		registerReceiver(deliveryReceiver, deliveryFilter);
		// 对方发来的新消息（TabHostActivity 的接收器不拦截当前会话的消息）
		newMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Acts only on messages from the current partner. `abortBroadcast` then keeps
				// receivers below priority 2 from getting them, while messages from anyone else
				// pass through untouched.
				if (toChatUsername.equals(intent.getStringExtra("from"))) {
					abortBroadcast();
					// Resets the unread count again because the message arrived while the
					// conversation was already on screen.
					conversation.resetUnreadMsgCount();
					runOnUiThread(new RefreshLastSelectRunnable(HuanXinChatActivity.this));
				}
			}
		};
		IntentFilter newFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
		newFilter.setPriority(2);
		registerReceiver(newMessageReceiver, newFilter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("聊天页面");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("聊天页面");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the static reference before unregistering. Each `unregisterReceiver` call matches
		// a `registerReceiver` call in `onCreate`, and Android throws if a receiver that was never
		// registered is unregistered.
		activityInstance = null;
		unregisterReceiver(ackReceiver);
		unregisterReceiver(deliveryReceiver);
		unregisterReceiver(newMessageReceiver);
	}

	/**
	 * 换一套自定义表情
	 */
	void showFaces(PagerAdapterFace pagerAdapterFace) {
		// Swapping the adapter replaces the whole sticker set. A new page listener is bound to the
		// new adapter, and the dots are rebuilt to match its page count.
		facePager.setAdapter(pagerAdapterFace);
		facePager.setOnPageChangeListener(new FacePageChangeListener(this, pagerAdapterFace));
		updateIndicator(pagerAdapterFace.getViews().size());
	}

	/**
	 * 表情页指示点，当前页为 dot_on
	 */
	public void updateIndicator(int pageCount) {
		// Rebuilds the dots from scratch: it removes the old ones, then inflates one dot per page.
		// For example, with 3 pages and the pager on item 1, the dots read dot, dot_on, dot. A
		// page count of 0 leaves the row empty.
		indicatorLayout.removeAllViews();
		for (int i = 0; i < pageCount; i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.view_indicate, null);
			((ImageView) view.findViewById(R.id.img_indicate)).setImageResource(i == facePager.getCurrentItem() ? R.drawable.dot_on : R.drawable.dot);
			indicatorLayout.addView(view);
		}
	}

	/**
	 * 发送自定义表情，path 为 /sdcard/ydb/face/ 下的图片
	 */
	public void sendFace(String path) {
		// The message body is the localized `expression` string, and the image path travels only
		// in the attribute that `sendMessage` sets.
		sendMessage(getResources().getString(R.string.expression), path);
	}

	/**
	 * 发送文字消息；facePath 不为空时是自定义表情
	 */
	void sendMessage(String content, String facePath) {
		// An empty string sends nothing. This is what happens when the send button is tapped with
		// an empty input. Text made only of spaces is not caught here and is sent.
		if (content.length() <= 0) {
			return;
		}
		EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
		// Leaves the chat type untouched for one-to-one chats and switches it to group chat only
		// when `chatType` is 2.
		if (chatType == 2) {
			message.setChatType(EMMessage.ChatType.GroupChat);
		}
		message.addBody(new TextMessageBody(content));
		message.setReceipt(toChatUsername);
		// A null `facePath` means plain text, so no sticker attribute is added.
		if (facePath != null) {
			message.setAttribute(Utils.faceImgUrl, facePath);
		}
		// 附上双方的昵称与头像
		Utils.huanxin_send_add_params(this, message);
		// Both the success and error callbacks post an adapter refresh to the UI thread, so the
		// list redraws after the send finishes either way. Progress updates are ignored.
		EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
			@Override
			public void onSuccess() {
				runOnUiThread(new AdapterRefreshRunnable(HuanXinChatActivity.this));
			}

			@Override
			public void onError(int code, String error) {
				runOnUiThread(new AdapterRefreshRunnable(HuanXinChatActivity.this));
			}

			@Override
			public void onProgress(int progress, String status) {
			}
		});
		// Runs right after the message is handed to `sendMessage`, without waiting for the
		// callback, so the outgoing message is listed at once.
		runOnUiThread(new RefreshLastSelectRunnable(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_close:
			finish();
			break;
		case R.id.img_setting:
			Intent intent = new Intent(context, HuanXinChatSettingActivity.class);
			intent.putExtra("userId", toChatUsername);
			startActivity(intent);
			break;
		case R.id.btn_send:
			// Reads the text before the field is cleared on the next line.
			sendMessage(inputEdit.getText().toString(), null);
			inputEdit.setText("");
			break;
		case R.id.img_face_normal:
			// 先收起键盘再显示表情
			hideKeyboard(this);
			// Posting to the input bar defers `ShowPanelRunnable` until the current click has
			// finished, by which point the keyboard-hide request has already been made.
			inputBar.post(new ShowPanelRunnable(this));
			break;
		case R.id.btn_more:
			// 显示或收起按钮页
			hideKeyboard(this);
			// Shows the button page when the panel is hidden or is showing stickers. It hides the
			// panel only when the panel is already showing buttons. For example, a first tap from
			// a closed panel opens the buttons, and a second tap closes them.
			if (moreLayout.getVisibility() == View.GONE || faceContainer.getVisibility() == View.VISIBLE) {
				moreLayout.setVisibility(View.VISIBLE);
				faceContainer.setVisibility(View.GONE);
				buttonContainer.setVisibility(View.VISIBLE);
				faceNormalImage.setVisibility(View.VISIBLE);
				faceCheckedImage.setVisibility(View.INVISIBLE);
			} else {
				moreLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.txt_blacklist:
			// The dialog is shown before the worker thread starts and is passed to
			// `BlacklistAddRunnable`, so that runnable can close it.
			ProgressDialog progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在移入黑名单...");
			progressDialog.show();
			new Thread(new BlacklistAddRunnable(this, toChatUsername, progressDialog)).start();
			break;
		case R.id.txt_face_ymj:
			showFaces(new InitFace().getFacePagerAdapterYMJ(context));
			break;
		case R.id.txt_face_jj:
			showFaces(new InitFace().getFacePagerAdapterJJ(context));
			break;
		default:
			break;
		}
	}

	/**
	 * 群组事件的监听者，持有聊天页面
	 */
	public static class GroupListener {

		/**
		 * Holds the chat activity, and `getContext` returns it as a `Context`.
		 */
		HuanXinChatActivity activity;

		public static Context getContext(GroupListener listener) {
			return listener.activity;
		}
	}
}
