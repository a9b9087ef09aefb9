// Stand-in for the chat UI kit's ChatAllHistoryAdapter: one row per conversation (name, head,
// last message and its time, unread count) in layout row_chat_history.
package com.easemob.chatuidemo.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.easemob.chatuidemo.utils.SmileUtils;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatAllHistoryAdapter extends ArrayAdapter<EMConversation> {
	public ChatAllHistoryAdapter(Context context, int textViewResourceId, List<EMConversation> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_chat_history, parent, false);
		EMConversation conversation = getItem(position);
		// 对方的昵称和头像取自最后一条消息
		String[] info = Utils.huanxin_get_newest_nickname_and_head(conversation.getUserName());
		((TextView) convertView.findViewById(R.id.name)).setText(info[0]);
		ImageLoadUtil.show(getContext(), info[1], (ImageView) convertView.findViewById(R.id.avatar));
		EMMessage last = conversation.getLastMessage();
		((TextView) convertView.findViewById(R.id.message)).setText(SmileUtils.getSmiledText(getContext(),
				CommonUtils.getMessageDigest(last, getContext())), TextView.BufferType.SPANNABLE);
		((TextView) convertView.findViewById(R.id.time)).setText(new SimpleDateFormat("MM-dd HH:mm")
				.format(new Date(last.getMsgTime())));
		TextView unread = (TextView) convertView.findViewById(R.id.unread_msg_number);
		int count = conversation.getUnreadMsgCount();
		unread.setText(String.valueOf(count));
		unread.setVisibility(count > 0 ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}
}
