/*
 * An always-empty list adapter: getCount returns 0, so a list never asks getView for a row.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 优惠券 Adapter：暂无优惠券数据，列表为空
 */
public class CouponAdapter extends BaseAdapter {

	public CouponAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return 0;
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
		// Returns the recycled view unchanged, and that view may be null.
		return convertView;
	}
}
