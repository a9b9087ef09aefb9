/*
 * Calls refresh on its chat activity for each broadcast it receives, ignoring the intent. Any
 * sender of the registered broadcast can therefore trigger that refresh.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.qh.ydb.normal.activity.MyChatActivity;

public class MyChatRefreshReceiver extends BroadcastReceiver {

    final MyChatActivity myChatActivity;

    public MyChatRefreshReceiver(MyChatActivity myChatActivity) {
        this.myChatActivity = myChatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        myChatActivity.refresh();
    }
}
