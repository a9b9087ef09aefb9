/*
 * Shows CoachCommentData rows, each with an avatar, name, time, text, one star icon per score
 * point and the first attached picture. The list is swapped with setDatas, and page is a counter
 * that callers read and set. The adapter changes neither on its own, so a caller must call
 * notifyDataSetChanged after setDatas.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.ydb.model.CoachCommentData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

/**
 * 全部评论 Adapter，每行画法同教练详情页的评论
 */
public class CommentListAdapter extends BaseAdapter {

	Context context;
	ArrayList<CoachCommentData> datas;
	private int page = 1;// 当前请求第一页

	public CommentListAdapter(Context context, ArrayList<CoachCommentData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<CoachCommentData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<CoachCommentData> datas) {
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
		CoachCommentData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_comment_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.show(context, data.getHead(), holder.headImage);
		holder.nameText.setText(data.getNick_name());
		holder.timeText.setText(data.getTime());
		holder.contentText.setText(data.getContent());
		// 评分：一颗星一个 view_img2
		holder.scoreLayout.removeAllViews();
		// The stars are cleared first because a recycled row keeps the previous comment's stars.
		// Score must be an integer string, since parseInt throws on "" or on text, and 0 or a
		// negative value adds no stars. For example, score "3" adds three icon_xingxing views.
		for (int i = 0; i < Integer.parseInt(data.getScore()); i++) {
			View scoreView = LayoutInflater.from(context).inflate(R.layout.view_img2, null);
			((ImageView) scoreView.findViewById(R.id.img_pic)).setImageResource(R.drawable.icon_xingxing);
			holder.scoreLayout.addView(scoreView);
		}
		// 只显示第一张图片
		if (data.getImgs().length > 0) {
			// Visibility is reset both ways because a recycled row may come from a comment with or
			// without pictures.
			holder.picImage.setVisibility(View.VISIBLE);
			ImageLoadUtil.show(context, data.getImgs()[0], holder.picImage);
		} else {
			holder.picImage.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class ViewHolder {
		RoundImageView headImage;
		TextView nameText;
		TextView timeText;
		TextView contentText;
		LinearLayout scoreLayout;
		ImageView picImage;

		ViewHolder(View view) {
			headImage = (RoundImageView) view.findViewById(R.id.img_head);
			nameText = (TextView) view.findViewById(R.id.txt_name);
			timeText = (TextView) view.findViewById(R.id.txt_time);
			contentText = (TextView) view.findViewById(R.id.txt_comment);
			// The star icons go into this container, which is emptied and refilled on each bind.
			scoreLayout = (LinearLayout) view.findViewById(R.id.layout_viewgroud_root);
			picImage = (ImageView) view.findViewById(R.id.img_pic);
		}
	}
}
