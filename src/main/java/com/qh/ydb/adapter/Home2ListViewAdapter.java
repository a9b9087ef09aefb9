/*
 * Binds coach entries to large list cards. Each card has a cover photo and a dark overlay sized
 * from the screen width, a round head image, a name, a signature, an about text, a price or free
 * label, a student count, and one small view per tag string. Each row reuses a ViewHolder stored
 * in its tag. The holder puts placeholder images in when it is created, and each bind then asks
 * ImageLoadUtil for the real images. Every card gets a CoachClickListener made from this adapter
 * and the row's data. The page field is kept for callers that load the list page by page.
 */
package com.qh.ydb.adapter;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.RoundImageView;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qh.ydb.model.HomeData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import java.util.ArrayList;

import unnamed.CoachClickListener;

public class Home2ListViewAdapter extends BaseAdapter{
	
	public Context context;
	ArrayList<HomeData>  datas;
	private int page=1;


	public Home2ListViewAdapter(Context context,
			ArrayList<HomeData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public ArrayList<HomeData> getDatas() {
		return datas;
	}



	public void setDatas(ArrayList<HomeData> datas) {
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
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final HomeData data = datas.get(position);
		ViewHolder holder=null;
		if(convertView ==null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.item_home2_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// The division happens before the multiply, giving three quarters of the width rounded
		// down to a multiple of 3. A width of 1080 gives 1080/4 = 270, times 3 = 810, and 1082
		// also gives 810. Photo and overlay get the same height so the overlay covers the photo
		// exactly.
		holder.picView.getLayoutParams().height = SM.getScreenWidth((Activity) context)/4*3;
		holder.blackLayout.getLayoutParams().height = SM.getScreenWidth((Activity) context)/4*3;
		
		ImageLoadUtil.show(context, data.getPhoto(), holder.picView,500);
		ImageLoadUtil.show(context, data.getHead(), holder.headView,500);
		holder.aboutView.setText(data.getAbout());
		holder.nameView.setText(data.getName());
		holder.signatureView.setText(data.getSignature());
		// Only an is_free value of "0" shows the price with a currency sign and a per-lesson
		// suffix; any other value shows the fixed free label instead.
		if(data.getIs_free().equals("0"))
		{
			holder.priceView.setText("¥"+data.getPrice()+"/课");
		}else
		{
			holder.priceView.setText("免费");
		}
		
		holder.studentNumView.setText(data.getStudent_num());
		
		// Tags from a previous bind must be removed first, or a recycled card would keep the old
		// tags and add the new ones after them.
		holder.tagLayout.removeAllViews();
		
		// A null or empty tag array leaves the card with no tag views.
		if(data.getTag()!=null&&data.getTag().length>0)
		{
			for(int j=0;j<data.getTag().length;j++)
			{
				// A fresh view_text view is inflated for each tag string, so a card with 3 tags
				// adds 3 child views to the tag layout.
				View view = LayoutInflater.from(context).inflate(R.layout.view_text, null);
				TextView tag = (TextView) view.findViewById(R.id.txt_tag_name);
				
				tag.setText(data.getTag()[j]);
				
				holder.tagLayout.addView(view);
				
			}
		}
		
		// Replaced on every bind so a click on a recycled card passes the coach now shown, not the
		// one it was first built for.
		convertView.setOnClickListener(new CoachClickListener(this, data));
		
		return convertView;
	}
	
	
	public class ViewHolder
	{
		ImageView picView;
		RoundImageView headView;
		TextView nameView;
		TextView signatureView;
		TextView aboutView;
		TextView priceView;
		LinearLayout tagLayout;
		TextView studentNumView;
		RelativeLayout blackLayout;
		
		/**
		 * Runs once per inflated row. The default head and loading background set here stay until
		 * getView asks ImageLoadUtil for the real images. The holder is an inner class, so it can
		 * use the adapter's context.
		 */
		public ViewHolder(View view) {
			picView = (ImageView) view.findViewById(R.id.img_pic);
			headView = (RoundImageView) view.findViewById(R.id.img_head);
			nameView = (TextView) view.findViewById(R.id.txt_name);
			signatureView = (TextView) view.findViewById(R.id.txt_signature);
			aboutView = (TextView) view.findViewById(R.id.txt_about);
			priceView = (TextView) view.findViewById(R.id.txt_price);
			tagLayout = (LinearLayout) view.findViewById(R.id.layout_tag);
			studentNumView = (TextView) view.findViewById(R.id.txt_student_num);
			blackLayout = (RelativeLayout) view.findViewById(R.id.layout_black);
			headView.setImageResource(R.drawable.icon_defaut_head);
			
			Utils.loadBigLocResImg(context, picView, 500, "icon_loading_bg.png", Utils.absolute_filePath_pic_assets_icon_loading_bg);
			
		}
	}

}
