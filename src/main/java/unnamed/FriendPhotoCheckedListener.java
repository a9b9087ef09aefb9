/*
 * Switch listener that passes the checked state to the setting activity as an action string:
 * checking calls switch_friend_photo with "add", unchecking with "rm".
 */
package unnamed;

import android.widget.CompoundButton;

import com.qh.ydb.normal.activity.HuanXinChatSettingActivity;

public class FriendPhotoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final HuanXinChatSettingActivity activity;
    public FriendPhotoCheckedListener(HuanXinChatSettingActivity outer){
        activity=outer;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
        {
            activity.switch_friend_photo("add");
        }
        else
        {
            activity.switch_friend_photo("rm");
        }
    }
}
