/*
 * Fills a grid of home category tiles, each showing a name and one of two icons. The icon depends
 * on whether the tile's type id matches the id saved in shared preferences under "str_type_id".
 * Each tile reuses a HolderView kept in the view's tag. Each tile gets a HomeTypeClickListener
 * made from this adapter and the tile's data. The public updatatypelistener field holds a callback
 * that takes a type id, for code outside the adapter to use.
 */
package com.qh.ydb.adapter;

import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.R;

import java.util.ArrayList;

import unnamed.HomeTypeClickListener;

public class Home2GridViewAdapter extends BaseAdapter{
	
	/**
	 * Tile source; getView reads the item at each position from it directly, so it must cover
	 * every index up to getCount.
	 */
	ArrayList<HomeTypeData>  datas;
	public Context context;
	public upDataTypeListener updatatypelistener;

	public Home2GridViewAdapter(Context context,
			ArrayList<HomeTypeData> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	public upDataTypeListener getUpdatatypelistener() {
		return updatatypelistener;
	}

	public void setUpdatatypelistener(upDataTypeListener updatatypelistener) {
		this.updatatypelistener = updatatypelistener;
	}

	public ArrayList<HomeTypeData> getDatas() {
		return datas;
	}

	public void setDatas(ArrayList<HomeTypeData> datas) {
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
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
		
		final HomeTypeData data = datas.get(position);
		HolderView holder =null;
		if(convertView ==null)
		{
			convertView =LayoutInflater.from(context).inflate(R.layout.item_gridview, null);
			holder =new HolderView(convertView);
			convertView.setTag(holder);
		}else
		{
			holder = (HolderView) convertView.getTag();
		}
		
		
		// A stored value equal to "no_value" means no type is chosen, and every tile shows icon_g.
		// Otherwise only the tile whose type id equals the stored one shows icon and the rest show
		// icon_g. Example: with "3" stored, tiles with ids "1" and "3" show icon_g and icon.
		if(!SM.spLoadString(context, "str_type_id").equals("no_value"))
		{
			if(SM.spLoadString(context, "str_type_id").equals(data.getType_id()))
			{
				ImageLoadUtil.show(context, data.getIcon(), holder.iconView,100);
			}else
			{
				ImageLoadUtil.show(context, data.getIcon_g(), holder.iconView,100);
			}
		}else
		{
			ImageLoadUtil.show(context, data.getIcon_g(), holder.iconView,100);
		}
		
		holder.nameText.setText(data.getName());
		
		// Set again on every bind so a recycled tile is tied to the data at its current position,
		// not the data it was first built for.
		convertView.setOnClickListener(new HomeTypeClickListener(this, data));
		
		return convertView;
	}

	
	public class HolderView
	{
		ImageView iconView;
		TextView nameText;
		
		public HolderView(View view) {
			iconView =(ImageView) view.findViewById(R.id.img_type_icon);
			nameText =(TextView) view.findViewById(R.id.txt_type_name);
		}
		
	}
	
	
	/**
	 * One-method callback receiving a type id string; the adapter only stores it.
	 */
	public interface upDataTypeListener
	{
		public void callback(String str_type_id);
	}
	
}
