/*
 * Serves a fixed list of pre-built views as ViewPager pages and uses each view itself as the page
 * key.
 */
package com.qh.ydb.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * 通用分页适配器：每页是列表中的一个 View
 */
public class CommonViewPagerAdapter extends PagerAdapter {

	ArrayList<View> views;

	public CommonViewPagerAdapter(ArrayList<View> views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The view is added directly, so it must not already have a parent. It is also returned as
		// the key that isViewFromObject compares by identity and destroyItem removes.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
