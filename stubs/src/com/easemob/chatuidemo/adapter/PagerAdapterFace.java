// Stand-in for the chat UI kit's face pager adapter: serves the given face-grid pages to a ViewPager.
package com.easemob.chatuidemo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class PagerAdapterFace extends PagerAdapter {
	final List<View> views;

	public PagerAdapterFace(List<View> views) {
		this.views = views;
	}

	public List<View> getViews() {
		return views;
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
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
