/*
 * Lists system messages; each row shows one shared avatar loaded from strUrl, the message text and
 * a time. When a message has link keys, each key in the text is wrapped in an HTML anchor to the
 * matching link, and the text view is made to respond to link taps. Otherwise the plain text is
 * shown and link handling is switched off. A row click passes the item to a listener.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.content.Intent;
import android.plus.ImageLoadUtil;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.model.SystemMsgListData;
import com.qh.ydb.normal.R;

import java.util.List;

import unnamed.SystemMessageClickListener;

/*
 * 系統消息的Adapter
 */
public class SystemMessageAdapter extends BaseAdapter {

	Context context;
	List<SystemMsgListData> datas;
	Intent intent;

	private int page = 1; // 当前请求第一页

	/**
	 * A single image address is used for every row, not one per message.
	 */
	private String strUrl = ""; // 网络图片的地址

	public SystemMessageAdapter(Context context, String str_url, List<SystemMsgListData> datas) {

		this.context = context;
		this.strUrl = str_url;
		this.datas = datas;

	}

	public String getStr_url() {
		return strUrl;
	}

	public void setStr_url(String str_url) {
		this.strUrl = str_url;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public List<SystemMsgListData> getDatas() {
		return datas;
	}

	public void setDatas(List<SystemMsgListData> datas) {
		this.datas = datas;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		final SystemMsgListData data = datas.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_systemmessage, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ImageLoadUtil.show(context, strUrl, holder.imgHead);

		// A null or empty link_key means plain text.
		boolean haveLink = (data.getLink_key() != null) && (!data.getLink_key().equals(""));
		if (haveLink) {
			// link_key and link are parallel comma-separated lists, with the i-th key using the
			// i-th link. For example, keys "a,b" and links "u1,u2" wrap each "a" in an anchor to
			// u1 and each "b" in one to u2. Fewer links than keys throws
			// ArrayIndexOutOfBoundsException, and a null link or content throws
			// NullPointerException.
			String[] msgKey = data.getLink_key().split(",");
			String[] msgLink = data.getLink().split(",");
			String msgContent = data.getContent();

			for (int i = 0; i < msgKey.length; i++) {
				// Every occurrence of the key is replaced as plain text.
				msgContent = msgContent.replace(msgKey[i], "<a href='" + msgLink[i] + "'>" + msgKey[i] + "</a>");
			}
			holder.txtContent.setText(Html.fromHtml(msgContent));
			// LinkMovementMethod is what makes the anchors built above respond to taps inside the
			// TextView.
			holder.txtContent.setMovementMethod(LinkMovementMethod.getInstance());
			holder.txtContent.setClickable(true);
		} else {
			holder.txtContent.setText(data.getContent());
			// The movement method and clickable state are reset because a recycled view may still
			// have link handling from a previous message.
			holder.txtContent.setMovementMethod(null);
			holder.txtContent.setClickable(false);
		}

		holder.txtTime.setText(data.getTime());
		// 监听事件
		convertView.setOnClickListener(new SystemMessageClickListener(this, data));

		return convertView;
	}

	static class ViewHolder {
		ImageView imgHead;
		TextView txtContent;
		TextView txtTime;
		RelativeLayout layoutRoot;

		ViewHolder(View view) {
			imgHead = (ImageView) view.findViewById(R.id.img_systemsg_head);
			txtContent = (TextView) view.findViewById(R.id.txt_systemmsg_content);
			txtTime = (TextView) view.findViewById(R.id.txt_systemmsg_time);
			layoutRoot = (RelativeLayout) view.findViewById(R.id.layout_root);
		}
	}

}
