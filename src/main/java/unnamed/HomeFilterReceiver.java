/*
 * Receives filter settings for the home list. Trainer sex and sort order default to 0 when absent;
 * type id, the trimmed keyword and the reload flag are copied as sent. It then closes the choose
 * panel with that flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.fragment.Home2Fragment;

public class HomeFilterReceiver extends BroadcastReceiver{
	final Home2Fragment fragment;
	
	public HomeFilterReceiver(Home2Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		fragment.trainerSex = intent.getIntExtra("sex", 0);
		fragment.sort = intent.getIntExtra("orderby", 0);
		fragment.typeId = intent.getStringExtra("type_id");
		fragment.keyword = intent.getStringExtra("content").trim();
		fragment.reloadFlag = intent.getStringExtra("is_loaddata");
		fragment.gone("choose", fragment.reloadFlag);
	}
}
