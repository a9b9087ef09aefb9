/*
 * Shows SortModels one row each, with a letter header on the first row of each letter group. A
 * click saves that row's name and id to preferences under keys from Utils and finishes the hosting
 * Activity. Groups are found by the first char of sortLetters, so the list must be sorted by
 * letter for each header to appear once. Each row keeps its position in its ViewHolder, which
 * onClick reads back.
 */
package com.gzmob.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.Utils;

import java.util.List;

/**
 * 国家列表（按首字母分组），点一行即选定该国家
 */
public class CountrySortAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	List<SortModel> list;

	public CountrySortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sort_list, null);
			holder = new ViewHolder();
			holder.letterText = (TextView) convertView.findViewById(R.id.txt_letter);
			holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
			convertView.setTag(holder);
			// The listener is attached only when a row is inflated; this works because every bind
			// updates the holder's position.
			convertView.setOnClickListener(this);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		SortModel model = list.get(position);
		// Set on every bind, since a recycled row now shows a different item.
		holder.position = position;
		// 每个字母的第一行显示字母标题
		if (position == getPositionForSection(getSectionForPosition(position))) {
			// With letters A, A, B: row 1 maps to section 65, whose first row is 0, so its header
			// is hidden; row 2 is the first B and shows "B".
			holder.letterText.setVisibility(View.VISIBLE);
			holder.letterText.setText(model.getSortLetters());
		} else {
			holder.letterText.setVisibility(View.GONE);
		}
		holder.nameText.setText(model.getName());
		return convertView;
	}

	/**
	 * 选定的国家名和区号存入偏好后关闭
	 */
	@Override
	public void onClick(View v) {
		// The context is cast to Activity, so this adapter must be created with an Activity.
		SortModel model = list.get(((ViewHolder) v.getTag()).position);
		SM.spSaveString(context, Utils.country_phone_name, model.getName());
		SM.spSaveString(context, Utils.country_phone_code, model.getId());
		((Activity) context).finish();
	}

	// 该位置的首字母
	public int getSectionForPosition(int position) {
		// Returns the letter's char code, for example 'A' gives 65, used as the section number.
		return list.get(position).getSortLetters().charAt(0);
	}

	// 首字母为section的第一行，没有时为-1
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		// -1 when no row starts with that letter, so no position equals it.
		return -1;
	}

	static class ViewHolder {
		TextView letterText;
		TextView nameText;
		int position;
	}
}
