/*
 * Builds a confirmation dialog in code: a white vertical layout with the chosen image on top and a
 * row of two equal-width text buttons below. The confirm button's listener receives the dialog,
 * context, image path and wantDownload flag; the cancel button's listener receives only the
 * dialog.
 */
package com.qh.ydb.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.plus.ImageLoadUtil;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.CloseDialogClickListener;
import unnamed.SearchResultClickListener;

/**
 * 相册选图确认框：预览所点图片，“确定”保存所选路径并关闭相册页，“取消”只关闭对话框
 */
public class InitDialogWithSearchAndAlbum {

	public void show(Context context, String imagePath, boolean wantDownload) {
		Dialog dialog = new Dialog(context);
		Window window = dialog.getWindow();
		// requestFeature has to run before any content is set on the window, so it comes before
		// setContentView.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setBackgroundColor(Color.WHITE);

		ImageView picImage = new ImageView(context);
		picImage.setAdjustViewBounds(true);
		ImageLoadUtil.show(context, imagePath, picImage, 500);
		rootLayout.addView(picImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		LinearLayout buttonLayout = new LinearLayout(context);
		TextView enterText = button(context, "确定", buttonLayout);
		enterText.setOnClickListener(new SearchResultClickListener(this, dialog, context, imagePath, wantDownload));
		TextView closeText = button(context, "取消", buttonLayout);
		closeText.setOnClickListener(new CloseDialogClickListener(this, dialog));
		rootLayout.addView(buttonLayout);

		window.setContentView(rootLayout);
		dialog.setCancelable(true);
		dialog.show();
	}

	/** 对话框底部的一个文字按钮 */
	TextView button(Context context, String text, LinearLayout parent) {
		TextView textView = new TextView(context);
		textView.setText(text);
		textView.setTextSize(16);
		textView.setTextColor(Color.parseColor("#0084FF"));
		textView.setGravity(Gravity.CENTER);
		// The padding is 12 dp converted to pixels; at density 2.0 that is 24 px on every side.
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		textView.setPadding(pad, pad, pad, pad);
		// Width 0 with weight 1 makes the buttons share the row equally, in the order they are
		// added.
		parent.addView(textView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return textView;
	}
}
