/*
 * Shows one grid page of custom faces, each copied from assets to the face folder and loaded from
 * there. Every bound cell gets a FaceTouchListener for its position. timestamp and timer are
 * public for code outside this class, which only cancels timer in release. previewPic opens an
 * enlarged popup over a face, and release closes the most recent one.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.qh.ydb.model.FaceData;
import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import java.util.List;
import java.util.Timer;

import unnamed.FaceTouchListener;

/**
 * 一页自定义表情：轻点发送，按住预览
 */
public class FaceGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<FaceData> faces;
	public long timestamp;// 按下的时间
	public Timer timer;// 长按预览计时
	PopupWindow previewWindow;

	public FaceGridViewAdapter(Context context, List<FaceData> faces) {
		this.context = context;
		this.faces = faces;
	}

	/**
	 * Static accessors that expose the private context and face list to other classes.
	 */
	public static Context getContext(FaceGridViewAdapter adapter) {
		return adapter.context;
	}

	public static List<FaceData> getFacesOf(FaceGridViewAdapter adapter) {
		return adapter.faces;
	}

	/**
	 * 取消长按计时并关闭预览
	 */
	public void release() {
		if (timer != null) {
			timer.cancel();
		}
		if (previewWindow != null && previewWindow.isShowing()) {
			previewWindow.dismiss();
		}
	}

	/**
	 * 在表情上方显示放大的预览
	 */
	public void previewPic(Context context, int position, View anchor) {
		ImageView imageView = new ImageView(context);
		ImageLoadUtil.show(context, Utils.filePath_face + faces.get(position).getFile_path(), imageView);
		// The popup is twice the anchor's size and centred above it. x shifts left by half the
		// anchor width, and y moves up three heights from below the anchor so the popup's bottom
		// meets the anchor's top. For example, a 60×60 anchor gives a 120×120 popup at offsets -30
		// and -180. Each call replaces previewWindow.
		previewWindow = new PopupWindow(imageView, anchor.getWidth() * 2, anchor.getHeight() * 2);
		previewWindow.showAsDropDown(anchor, -anchor.getWidth() / 2, -anchor.getHeight() * 3);
	}

	@Override
	public int getCount() {
		return faces.size();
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
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.view_img, null);
		}
		ImageView faceImage = (ImageView) convertView.findViewById(R.id.img_pic);
		// 表情图片从 assets 复制到 /sdcard/ydb/face/ 后显示
		Utils.loadBigLocResImg(context, faceImage, 100, faces.get(position).getFile_path(), Utils.filePath_face + faces.get(position).getFile_path());
		// 可点击才能收到抬起事件
		convertView.setClickable(true);
		// A new listener is set on each bind so that a recycled cell reports its current position.
		convertView.setOnTouchListener(new FaceTouchListener(this, position));
		return convertView;
	}
}
