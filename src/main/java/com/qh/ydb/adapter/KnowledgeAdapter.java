/*
 * Binds knowledge entries to list rows. Each row holds four sections, and getView shows exactly
 * one of them based on the entry's type string: "0" is a time header, "1" a large photo, "2" a
 * photo with title, view count and tags, and any other value a title with view count and tags.
 * Every size is worked out from the screen width, so the context must be an Activity. Rows are
 * recycled through HolderView, which is stored as the view tag. Each bind gives the row a fresh
 * click listener that holds that row's entry.
 */
package com.qh.ydb.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.model.KnowledgeData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.KnowledgeClickListener;

/**
 * 知识库 
 */
public class KnowledgeAdapter extends BaseAdapter {
	public Context context;
	/**
	 * The caller and the adapter share this list by reference. getDatas hands back the same
	 * object, setDatas swaps it, and the list redraws only after notifyDataSetChanged.
	 */
	ArrayList<KnowledgeData> datas;

	public KnowledgeAdapter(Context context, ArrayList<KnowledgeData> datas) {
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<KnowledgeData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<KnowledgeData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		// datas must be non-null; an empty list shows no rows.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the entry; the entry is reached through getDatas.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HolderView holder;
		KnowledgeData data = datas.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_knowledge, null);
			holder = new HolderView(convertView);
			convertView.setTag(holder);
		} else {
			holder = (HolderView) convertView.getTag();
		}
		// Width is three quarters of the screen width, and the division happens before the
		// multiplication. A 1080 px screen gives 1080/4 = 270, times 3 = 810, with a height of
		// 270. The height is reset on every bind because a type "0" row shrinks it and the view
		// may later be reused for another type.
		holder.rootLayout.getLayoutParams().width = SM
				.getScreenWidth((Activity) context)
				/ 4 * 3;
		holder.rootLayout.getLayoutParams().height = SM
				.getScreenWidth((Activity) context) / 4;
		// All sections are hidden first so a recycled row never keeps its previous entry's section
		// visible; each branch then reveals one.
		holder.photoLayout.setVisibility(View.GONE);
		holder.photoMLayout.setVisibility(View.GONE);
		holder.rowTimeLayout.setVisibility(View.GONE);
		holder.titleLayout.setVisibility(View.GONE);
		// getType must not be null, or equals throws.
		if (data.getType().equals("0")) {
			// Time headers are shorter, a fifth of the screen width: 216 px on a 1080 px screen.
			holder.rootLayout.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 5;
			holder.rowTimeLayout.getLayoutParams().width = SM
					.getScreenWidth((Activity) context)
					/ 4 * 3;
			holder.rowTimeLayout.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 5;
			holder.timeText.setText(data.getRow_time());
			holder.rowTimeLayout.setVisibility(View.VISIBLE);
		} else if (data.getType().equals("1")) {
			holder.photoLayout.getLayoutParams().width = SM
					.getScreenWidth((Activity) context)
					/ 4 * 3;
			holder.photoLayout.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 4;

			holder.photoImage.getLayoutParams().width = SM
					.getScreenWidth((Activity) context)
					/ 4 * 3;
			holder.photoImage.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 4;
			ImageLoadUtil.show(context, data.getPhoto(), holder.photoImage, 200);
			holder.photoLayout.setVisibility(View.VISIBLE);
		} else if (data.getType().equals("2")) {
			holder.photoMLayout.getLayoutParams().width = SM
					.getScreenWidth((Activity) context)
					/ 4 * 3;
			holder.photoMLayout.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 4;
			ImageLoadUtil.show(context, data.getPhoto_m(), holder.photoMImage,
					250);
			holder.viewNumMText.setText("浏览    " + data.getView_num());
			holder.titleMText.setText(data.getTitle());
			// Tag views are cleared before adding, otherwise a recycled row would keep the old
			// entry's tags and append the new ones. getTag must return a non-null array; an empty
			// one leaves the row without tags.
			holder.tagFlowMLayout.removeAllViews();
			for (int i = 0; i < data.getTag().length; i++) {
				View tagView = LayoutInflater.from(context).inflate(
						R.layout.view_text4, null);
				TextView tagText = (TextView) tagView
						.findViewById(R.id.txt_tag);
				tagText.setText(data.getTag()[i]);
				holder.tagFlowMLayout.addView(tagView);
			}
			holder.photoMLayout.setVisibility(View.VISIBLE);
		} else {
			// Any type other than "0", "1" or "2" lands here, so an unknown type still shows as a
			// title row.
			holder.titleLayout.getLayoutParams().width = SM
					.getScreenWidth((Activity) context)
					/ 4 * 3;
			holder.titleLayout.getLayoutParams().height = SM
					.getScreenWidth((Activity) context) / 4;
			holder.viewNumText.setText("浏览    " + data.getView_num());
			holder.titleText.setText(data.getTitle());
			holder.tagFlowLayout.removeAllViews();
			// Same tag rebuild as the type "2" branch, but using the view_text3 layout and this
			// section's own container.
			for (int i = 0; i < data.getTag().length; i++) {
				View tagView = LayoutInflater.from(context).inflate(
						R.layout.view_text3, null);
				TextView tagText = (TextView) tagView
						.findViewById(R.id.txt_tag);
				tagText.setText(data.getTag()[i]);
				holder.tagFlowLayout.addView(tagView);
			}
			holder.titleLayout.setVisibility(View.VISIBLE);
		}
		// A new listener per bind ties the click to the current entry, not to the one the recycled
		// view first showed.
		convertView.setOnClickListener(new KnowledgeClickListener(this, data));
		return convertView;
	}

	/**
	 * Caches every sub-view once per inflated row, so later binds skip findViewById.
	 */
	public class HolderView {
		RelativeLayout rootLayout;// item的父布局
		RelativeLayout rowTimeLayout;// 时间布局
		TextView timeText;// 时间
		RelativeLayout photoLayout;// 大图片布局
		ImageView photoImage;// 图片
		LinearLayout titleLayout;// 标题布局
		TextView titleText;// 标题
		TextView viewNumText;// 浏览量
		LinearLayout tagFlowLayout;// 一级标题的标签
		LinearLayout photoMLayout;// 图片布局
		ImageView photoMImage;// 图片
		TextView titleMText;// 标题
		TextView viewNumMText;// 浏览量
		LinearLayout tagFlowMLayout;// 标签布局

		public HolderView(View view) {
			rootLayout = (RelativeLayout) view
					.findViewById(R.id.layout_root);
			rowTimeLayout = (RelativeLayout) view
					.findViewById(R.id.layout_row_time);
			timeText = (TextView) view.findViewById(R.id.txt_time);
			titleLayout = (LinearLayout) view
					.findViewById(R.id.layout_title);
			viewNumText = (TextView) view.findViewById(R.id.txt_t_view_num);
			titleText = (TextView) view.findViewById(R.id.txt_t_title);
			photoLayout = (RelativeLayout) view
					.findViewById(R.id.layout_photo);
			photoImage = (ImageView) view.findViewById(R.id.img_pic);
			tagFlowLayout = (LinearLayout) view
					.findViewById(R.id.flowLayout_t_tag);
			photoMLayout = (LinearLayout) view
					.findViewById(R.id.layout_photo_m);
			photoMImage = (ImageView) view.findViewById(R.id.img_pic_m);
			viewNumMText = (TextView) view.findViewById(R.id.txt_view_num);
			titleMText = (TextView) view.findViewById(R.id.txt_title);
			tagFlowMLayout = (LinearLayout) view
					.findViewById(R.id.flowLayout_tag);
		}
	}
}
