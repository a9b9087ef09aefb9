/*
 * Switch listener that keeps the activity's noticeDisabledUsers list in step with chatOptions and
 * reports each change through switch_notify. Checking adds the current userId and unchecking
 * removes it.
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.ydb.normal.activity.HuanXinChatSettingActivity;

public class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final HuanXinChatSettingActivity activity;
    public NotificationCheckedListener(HuanXinChatSettingActivity outer){
        activity=outer;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
        {
            // The indexOf guard stops duplicates; if the user is already listed, neither
            // chatOptions nor switch_notify is called.
            if (activity.noticeDisabledUsers.indexOf(activity.userId) == -1)
            {
                activity.noticeDisabledUsers.add(activity.userId);
                activity.chatOptions.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
                activity.switch_notify("add");
            }
        }
        else
        {
            // remove has no guard, so when the id is absent the list is unchanged but chatOptions
            // and switch_notify are still called.
            activity.noticeDisabledUsers.remove(activity.userId);
            activity.chatOptions.setUsersOfNotificationDisabled(activity.noticeDisabledUsers);
            activity.switch_notify("rm");
        }
    }

}
