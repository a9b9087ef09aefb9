/*
 * Runnable tied to a group listener that looks up the localized current-group string once, at
 * construction, and keeps it in currentGroupText.
 */
package unnamed;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class CurrentGroupRunnable implements Runnable {

    final HuanXinChatActivity.GroupListener outer;
    String currentGroupText;

    public CurrentGroupRunnable(HuanXinChatActivity.GroupListener outer){
        this.outer=outer;
        // Because the string is resolved in the constructor, the listener's context must already
        // be available when this object is created.
        currentGroupText=HuanXinChatActivity.GroupListener.getContext(outer).getResources().getString(R.string.the_current_group);
    }

    @Override
    public void run() {
    }

}
