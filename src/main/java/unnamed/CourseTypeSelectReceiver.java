/*
 * Broadcast receiver for a chosen course type. It hands the serialized HomeTypeData extra to the
 * home fragment's chooseLoadData and saves its name under "course_type_name_select". It then asks
 * the host TabHostActivity to update its selection.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.plus.Log4Trace;
import android.plus.SM;

import com.qh.ydb.model.HomeTypeData;
import com.qh.ydb.normal.activity.TabHostActivity;
import com.qh.ydb.normal.fragment.Home2Fragment;

public class CourseTypeSelectReceiver extends BroadcastReceiver {
	final Home2Fragment fragment;
	
	public CourseTypeSelectReceiver(Home2Fragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		HomeTypeData selected = (HomeTypeData) intent
				.getSerializableExtra("data");
		fragment.chooseLoadData(selected);
		SM.spSaveString(fragment.getActivity(), "course_type_name_select",
				selected.getName());
		// If the host is not a TabHostActivity the cast throws; the exception is caught and
		// logged.
		try {
			((TabHostActivity) fragment.getActivity())
					.setCourseTypeNameSelect();
		} catch (Exception ex) {
			Log4Trace.show(ex);
		}
	}
}
