/*
 * Broadcast receiver that finishes SelectCourseActivity on any intent it gets. The filter used
 * when it is registered decides which broadcasts reach it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.activity.SelectCourseActivity;

public class FinishActivityReceiver extends BroadcastReceiver {
	final SelectCourseActivity activity;
	
	public FinishActivityReceiver(SelectCourseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
