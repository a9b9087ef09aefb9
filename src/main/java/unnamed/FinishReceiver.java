/*
 * Broadcast receiver that finishes the TabHostActivity when any broadcast it is registered for
 * arrives; the intent's contents are not read.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.activity.TabHostActivity;

public class FinishReceiver  extends BroadcastReceiver{
	final TabHostActivity activity;
	
	public FinishReceiver(TabHostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
