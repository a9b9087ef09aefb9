/*
 * Push-notification switch on the settings screen. It copies the new state to swbtn_exempt, saves
 * the inverted value as "jg_is_close", then resumes or stops JPush.
 */
package unnamed;

import android.plus.SM;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.qh.ydb.normal.activity.SettingActivity;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
	final SettingActivity activity;
	
	public PushSwitchListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		activity.swbtn_exempt.setChecked(isChecked);
		
		//保存设置状态
		SM.spSaveBoolean(activity.context, "jg_is_close", !isChecked);
		
		// Checked means push is on: the saved flag is false and JPush resumes. Unchecked saves
		// true and stops JPush. Both calls use the application context.
		if (isChecked) {
			JPushInterface.resumePush(activity.getApplicationContext());
		} else {
			JPushInterface.stopPush(activity.getApplicationContext());
		}
	}
}
