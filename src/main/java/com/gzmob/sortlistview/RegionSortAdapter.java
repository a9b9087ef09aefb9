/*
 * Reuses CountrySortAdapter's rows and letter headers, but a click saves only the row's name under
 * Utils.city_name before finishing the Activity; the id is not stored.
 */
package com.gzmob.sortlistview;

import android.app.Activity;
import android.content.Context;
import android.plus.SM;
import android.view.View;

import com.qh.ydb.utils.Utils;

import java.util.List;

/**
 * 城市列表（按首字母分组），点一行即选定该城市
 */
public class RegionSortAdapter extends CountrySortAdapter {

	public RegionSortAdapter(Context context, List<SortModel> list) {
		super(context, list);
	}

	/**
	 * 选定的城市存入偏好city_name后关闭，由打开本页的界面在onResume中读取
	 */
	@Override
	public void onClick(View v) {
		// The position comes from the holder that the inherited getView updates on each bind.
		SortModel model = list.get(((ViewHolder) v.getTag()).position);
		SM.spSaveString(context, Utils.city_name, model.getName());
		((Activity) context).finish();
	}
}
