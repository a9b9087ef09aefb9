package unnamed;

import android.widget.CompoundButton;

import com.qh.ydb.normal.activity.HuanXinChatSettingActivity;

/**
 * Keeps the user in the notification-disabled list and the group's copy of that list in step with
 * the switch.
 */
public class NotificationCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final HuanXinChatSettingActivity activity;
    public NotificationCheckedListener(HuanXinChatSettingActivity outer){
        activity=outer;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
        {
            // The indexOf check keeps the user from being added twice and from sending a repeat
            // "add".
            if (activity.disabledUsers.indexOf(activity.userName) == -1)
            {
                activity.disabledUsers.add(activity.userName);
                activity.group.setUsersOfNotificationDisabled(activity.disabledUsers);
                activity.switch_notify("add");
            }
        }
        else
        {
            // remove does nothing if the user is absent, yet "rm" is still sent.
            activity.disabledUsers.remove(activity.userName);
            activity.group.setUsersOfNotificationDisabled(activity.disabledUsers);
            activity.switch_notify("rm");
        }
    }

}
