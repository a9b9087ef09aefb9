/*
 * Shows a dialog holding a ViewPager with one page per HomeTypeData entry, each page showing that
 * entry's name, description and icon. A row of dots tracks currentPage, which the page listener
 * updates. The enter button is visible only on the last page. Either button dismisses the dialog
 * and broadcasts a chosen entry under the "home_help" action.
 */
package com.qh.ydb.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qh.ydb.adapter.CommonViewPagerAdapter;
import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

/**
 * 欢迎教程
 * 
 */

public class showHomeHelp {

	public Context context;
	/**
	 * Index of the selected page. showIndicate reads it to pick the highlighted dot, and the enter
	 * button reads it to pick the entry it sends.
	 */
	public int currentPage = 0;
	public ArrayList<HomeTypeData> types;

	public showHomeHelp(Context context, ArrayList<HomeTypeData> types) {
		this.context = context;
		this.types = types;

	}
	/**
	 * Holds the row of dots. It is set in show, and showIndicate does nothing while it is null.
	 */
	LinearLayout rootLayout;
	@SuppressWarnings("deprecation")
	public void show() {
		final Dialog dialog = new Dialog(context);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		window.requestFeature(Window.FEATURE_NO_TITLE);
		window.setGravity(Gravity.CENTER);
		window.setBackgroundDrawable(new ColorDrawable());

		View convertView = LayoutInflater.from(context).inflate(R.layout.view_home2, null);
		rootLayout = (LinearLayout) convertView.findViewById(R.id.layout_root);
		ViewPager viewpager = (ViewPager) convertView.findViewById(R.id.viewpager);
		final TextView txt_enter = (TextView) convertView.findViewById(R.id.txt_enter);
		TextView txt_easy = (TextView) convertView.findViewById(R.id.txt_easy);

		ArrayList<View> views = new ArrayList<View>();
		// Each type gets its own page, inflated in list order, so page index i matches
		// types.get(i).
		for(int i=0;i<types.size();i++){
			View convertView2 = LayoutInflater.from(context).inflate(R.layout.view_home3, null);
			TextView txt_type_name = (TextView) convertView2.findViewById(R.id.txt_type_name);
			ImageView img_type_icon = (ImageView) convertView2.findViewById(R.id.img_type_icon);
			TextView txt_about = (TextView) convertView2.findViewById(R.id.txt_about);

			txt_type_name.setText(types.get(i).getName());
			txt_about.setText(types.get(i).getAbout());
			ImageLoadUtil.show(context, types.get(i).getIcon(), img_type_icon,80 );


			views.add(convertView2);
		}
		
		// Draws the dots once before any page change, highlighting the dot at currentPage, which
		// is 0 on a new instance.
		showIndicate(types);

		viewpager.setAdapter(new CommonViewPagerAdapter(views));
		viewpager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {	
				currentPage = arg0;
				// For example, with three types the enter button shows on page 2 and is hidden on
				// pages 0 and 1.
				if (arg0 == (types.size() - 1)) {
					txt_enter.setVisibility(View.VISIBLE);
				} else {
					txt_enter.setVisibility(View.GONE);
				}
				showIndicate(types);

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		txt_enter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Sends the entry for whichever page is showing when enter is pressed.
				sendBroadcast_close_data(context, "home_help", types.get(currentPage));
			}
		});
		txt_easy.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// This button sends the entry at index 3 whatever page is shown, so types must
				// hold at least four entries.
				sendBroadcast_close_data(context, "home_help", types.get(3));
			}
		});

		window.setContentView(convertView);
		dialog.setCancelable(true);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			try {
				int dividerId = context.getResources().getIdentifier("android:id/titleDivider", null, null);
				View divider = dialog.findViewById(dividerId);
				if (divider != null) {
					divider.setBackgroundColor(Color.parseColor("#00000000"));
				}
			} catch (Exception e) {
				Log4Trace.show(Log4Trace.getExceptionAllInformation(e));
			}
		}

		dialog.show();
	}
	
	
	/**
	 * 指导点
	 */
	public void showIndicate(ArrayList<HomeTypeData> types) {
		// Rebuilds the whole dot row on each call instead of toggling images. It inflates one dot
		// per type and uses dot_on only at currentPage.
		if (rootLayout != null) {
			rootLayout.removeAllViews();
			for (int i = 0; i < types.size(); i++) {
				View convertView = LayoutInflater.from(context).inflate(R.layout.view_indicate,
						null);
				ImageView img_indicate = (ImageView) convertView
						.findViewById(R.id.img_indicate);
				if (currentPage == i) {
					img_indicate.setImageResource(R.drawable.dot_on);
				} else {
					img_indicate.setImageResource(R.drawable.dot);
				}
				rootLayout.addView(convertView);
			}
		}
	}


	/**
	 * Puts the whole entry into the intent under the "data" key and sends it with the given
	 * action.
	 */
	public static void sendBroadcast_close_data(Context context, String action, HomeTypeData datas) {
		Intent intent = new Intent();
		intent.putExtra("data", datas);
		intent.setAction(action);
		context.sendBroadcast(intent);
	}

}
