// Stand-in for the chat UI kit's face pager adapter: serves the given face-grid pages to a ViewPager
// (the app's CommonViewPagerAdapter pages them).
package com.easemob.chatuidemo.adapter;

import android.view.View;

import com.qh.ydb.adapter.CommonViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapterFace extends CommonViewPagerAdapter {
	final List<View> views;

	public PagerAdapterFace(List<View> views) {
		super(new ArrayList<View>(views));
		this.views = views;
	}

	public List<View> getViews() {
		return views;
	}
}
