/*
 * Supplies the cells of an image picker grid: one cell per image path and, while there are fewer
 * than five paths, one trailing cell that shows an add-picture icon. Every cell is sized from the
 * screen width and gets a FeedBackClickListener built from this adapter and the cell's position.
 * The add cell is the only one left clickable. showPopListener is only stored here, for other code
 * that takes a callback with a cell position.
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

import com.androidquery.AQuery;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.FeedBackClickListener;

public class FeedBackAdapter extends BaseAdapter{
	
	Context context;
	ArrayList<String> imagePaths;
	public ShowPopListener showPopListener;
	
	
	
	public FeedBackAdapter(Context context, ArrayList<String> imagePaths) {
		super();
		this.context = context;
		this.imagePaths = imagePaths;
	}

	public ArrayList<String> getImagePaths() {
		return imagePaths;
	}

	public void setImagePaths(ArrayList<String> imagePaths) {
		this.imagePaths = imagePaths;
	}

	public ShowPopListener getShowPopListener() {
		return showPopListener;
	}

	public void setShowPopListener(ShowPopListener showPopListener) {
		this.showPopListener = showPopListener;
	}
	
	
	@Override
	public int getCount() {
		// Caps the grid at five cells: 3 paths give 4 cells (3 images plus the add cell), while 5
		// paths give exactly 5 image cells and no add cell.
		return imagePaths.size()!=5?imagePaths.size()+1:5;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		
		if(convertView==null)
		{
			convertView = LayoutInflater.from(context).inflate(R.layout.view_img, null);
		}
		
		ImageView imageView = (ImageView) convertView.findViewById(R.id.img_pic);
		// Square cells about a 5.5th of the screen width: a width of 1080 gives 1080/5.5 = 196.36,
		// truncated to 196 for both sides. The cast requires context to be an Activity.
		imageView.getLayoutParams().width = (int) ( SM.getScreenWidth((Activity) context)/5.5);
		imageView.getLayoutParams().height = (int) ( SM.getScreenWidth((Activity) context)/5.5);
		imageView.setPadding(5, 5, 5, 5);
		imageView.setClickable(false);
		// The listener is replaced on every bind, so a recycled cell reports its current position
		// rather than the one it was first built for.
		imageView.setOnClickListener(new FeedBackClickListener(this, position));
		
		// The position just past the last path is the add cell, since getCount adds that extra
		// slot only while there are fewer than five paths.
		if (position==imagePaths.size())
		{
			new AQuery(context).id(imageView).image(R.drawable.icon_addpic_focused);
			imageView.setClickable(true);
			if (position ==5){
				imageView.setVisibility(View.GONE);
			}else {
				imageView.setVisibility(View.VISIBLE);
			}
		}
		else {
			
			ImageLoadUtil.show(context, imagePaths.get(position), imageView,100);
			imageView.setClickable(false);
		}
		
		
		return convertView;
	}
	
	/**
	 * Callback taking a cell position; the adapter itself only stores the implementation.
	 */
	public interface ShowPopListener
	{
		public void callback(int position);
	}

}
