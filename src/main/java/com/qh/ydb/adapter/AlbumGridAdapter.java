/*
 * Binds a list of image paths to square cells, each a third of the screen wide. Each path is
 * loaded through ImageLoadUtil, and each cell gets an AlbumPhotoClickListener for its position.
 * Static accessors give that listener class the context and the list. setDatas only swaps the list
 * and does not notify, so the caller must refresh.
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

import com.qh.ydb.normal.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumPhotoClickListener;

/**
 * 本地相册图片 Adapter，点击图片后预览并选中
 */
public class AlbumGridAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<String> datas;

	public AlbumGridAdapter(Context context, ArrayList<String> datas) {
		this.context = context;
		this.datas = datas;
	}

	public static Context getContext(AlbumGridAdapter adapter) {
		return adapter.context;
	}

	public static List<String> getDatasOf(AlbumGridAdapter adapter) {
		return adapter.datas;
	}

	public void setDatas(ArrayList<String> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the path.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_img, null);
			holder = new ViewHolder(convertView);
			// 每行 3 张
			holder.picImage.getLayoutParams().width = SM.getScreenWidth((Activity) context) / 3;
			// The context is cast to Activity to read the screen width, so an Activity context is
			// required; a 1080 px screen gives 360 px cells.
			holder.picImage.getLayoutParams().height = SM.getScreenWidth((Activity) context) / 3;
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoadUtil.show(context, datas.get(position), holder.picImage, 100);
		// A new listener is attached on every bind because recycled cells change position.
		holder.picImage.setOnClickListener(new AlbumPhotoClickListener(this, position));
		return convertView;
	}

	static class ViewHolder {
		ImageView picImage;

		ViewHolder(View view) {
			picImage = (ImageView) view.findViewById(R.id.img_pic);
		}
	}
}
