/*
 * Pages the given views through CommonViewPagerAdapter unchanged and adds no behavior of its own.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * 教练详情的视频与照片分页，同 CommonViewPagerAdapter
 */
public class CoachViewPagerAdapter extends CommonViewPagerAdapter {

	public CoachViewPagerAdapter(Context context, ArrayList<View> views) {
		super(views);
	}
}
