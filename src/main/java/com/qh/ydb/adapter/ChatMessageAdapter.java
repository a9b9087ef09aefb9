/*
 * Renders one chat conversation as a list. getCount, getItem and getView read the conversation's
 * message list on every call, so the adapter keeps no copy and refresh only has to notify after
 * the conversation changes. Each row aligns left for received and right for sent messages. It
 * shows either a custom face image or text with smiley spans, plus a read or delivered label on
 * sent messages. refreshSelectLast then scrolls the given ListView to the newest message.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

/**
 * 单聊消息列表 Adapter：收到的消息靠左，发出的靠右
 */
public class ChatMessageAdapter extends BaseAdapter {

	Context context;
	EMConversation conversation;
	ListView listView;

	public ChatMessageAdapter(Context context, EMConversation conversation, ListView listView) {
		this.context = context;
		this.conversation = conversation;
		this.listView = listView;
	}

	/**
	 * 会话消息有变化时刷新
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

	/**
	 * 刷新并滚动到最后一条
	 */
	public void refreshSelectLast() {
		refresh();
		if (getCount() > 0) {
			// This runs after notifyDataSetChanged so the last index matches the updated count.
			// The getCount check avoids selecting -1 in an empty conversation.
			listView.setSelection(getCount() - 1);
		}
	}

	@Override
	public int getCount() {
		return conversation.getAllMessages().size();
	}

	@Override
	public Object getItem(int position) {
		return conversation.getAllMessages().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		EMMessage message = conversation.getAllMessages().get(position);
		if (convertView == null) {
			// Rows are inflated without a parent, and the layout root must be a LinearLayout
			// because getView casts it to set the gravity.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_message, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		boolean received = message.direct == EMMessage.Direct.RECEIVE;
		((LinearLayout) convertView).setGravity(received ? Gravity.LEFT : Gravity.RIGHT);
		holder.nameText.setText(message.getStringAttribute(Utils.from_username, ""));
		// 自定义表情显示图片，其余显示文字（含表情代码）
		String facePath = message.getStringAttribute(Utils.faceImgUrl, "");
		// Both branches set the visibility of both views, because a recycled row may still carry
		// the other kind of message.
		if (facePath.length() > 0) {
			holder.contentText.setVisibility(View.GONE);
			holder.faceImage.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, facePath, holder.faceImage);
		} else {
			holder.faceImage.setVisibility(View.GONE);
			holder.contentText.setVisibility(View.VISIBLE);
			holder.contentText.setText(SmileUtils.getSmiledText(context, CommonUtils.getMessageDigest(message, context)), TextView.BufferType.SPANNABLE);
		}
		// 发出的消息显示已读、已送达
		if (received) {
			holder.stateText.setText("");
		} else {
			// Acked takes precedence, so a message that is both acked and delivered shows 已读, and
			// one that is neither shows an empty label.
			holder.stateText.setText(message.isAcked ? "已读" : message.isDelivered ? "已送达" : "");
		}
		return convertView;
	}

	static class ViewHolder {
		TextView nameText;
		TextView contentText;
		ImageView faceImage;
		TextView stateText;

		ViewHolder(View view) {
			nameText = (TextView) view.findViewById(R.id.txt_name);
			contentText = (TextView) view.findViewById(R.id.txt_content);
			faceImage = (ImageView) view.findViewById(R.id.img_face);
			stateText = (TextView) view.findViewById(R.id.txt_state);
		}
	}
}
