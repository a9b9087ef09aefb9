/*
 * Marks the tapped place as the only selected one and refreshes the list. On SelectPlaceActivity
 * it then shows the place in a popup, records it as the current choice and clears any custom
 * location. The adapter's context must be that activity.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.SelectPlaceAdapter;
import com.qh.ydb.model.SelectPlaceData;
import com.qh.ydb.normal.activity.SelectPlaceActivity;

/**
 * 显示选择界面点击事件
 */
public class SelectPlaceClickListener implements View.OnClickListener{
	final SelectPlaceAdapter adapter ;
	
	private final int position ;
	private final SelectPlaceData placeData ;
	public SelectPlaceClickListener(SelectPlaceAdapter adapter,int position,SelectPlaceData data) {
		this.adapter = adapter ;
		this.position = position ;
		this.placeData = data ;
	}

	@Override
	public void onClick(View v) {
		// Sets the flag true at position and false everywhere else, so at most one row is selected
		// after the click.
		for(int i = 0 ;i < adapter.datas.size();i++){
			if(i == position){
				adapter.datas.get(i).setSelected(true);
			}else{
				adapter.datas.get(i).setSelected(false);
			}
		}
		adapter.notifyDataSetChanged();
		((SelectPlaceActivity)adapter.context).showPop(placeData);//将数据在popwindow上展示
		((SelectPlaceActivity)adapter.context).setSelectPlaceData(placeData);//设置当前选择数据
		((SelectPlaceActivity)adapter.context).clearCustomLocation();
	}
}
