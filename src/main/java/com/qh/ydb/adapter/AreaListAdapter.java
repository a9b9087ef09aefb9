/*
 * Lists city names from a string array, and each row gets an AreaSelectClickListener holding this
 * adapter and that city. The static sendBroadcast_updata_data packs a city name and a reload flag
 * into an Intent for the given action. It sends that Intent to every receiver registered for the
 * action. setDatas swaps the array without notifying.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qh.ydb.normal.R;

import unnamed.AreaSelectClickListener;

/**
 * 已开通城市列表 Adapter，点击城市后广播选中的城市
 */
public class AreaListAdapter extends BaseAdapter {

	public Context context;
	String[] datas;

	public AreaListAdapter(Context context, String[] datas) {
		this.context = context;
		this.datas = datas;
	}

	public void setDatas(String[] datas) {
		this.datas = datas;
	}

	/**
	 * 发送城市变更广播：city_name 为城市名，is_loaddata 为 "1" 时重新加载数据
	 */
	public static void sendBroadcast_updata_data(Context context, String action, String area, String is_loaddata) {
		Intent intent = new Intent();
		// Both extras are Strings, so receivers must read them with getStringExtra; reading
		// is_loaddata with getBooleanExtra would return only its default.
		intent.putExtra("city_name", area);
		intent.putExtra("is_loaddata", is_loaddata);
		intent.setAction(action);
		context.sendBroadcast(intent);
	}

	@Override
	public int getCount() {
		return datas.length;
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
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_area_list, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.areaText.setText(datas[position]);
		// The listener is replaced on every bind so a recycled row selects the city it currently
		// shows.
		convertView.setOnClickListener(new AreaSelectClickListener(this, datas[position]));
		return convertView;
	}

	static class ViewHolder {
		TextView areaText;

		ViewHolder(View view) {
			areaText = (TextView) view.findViewById(R.id.txt_area);
		}
	}
}
