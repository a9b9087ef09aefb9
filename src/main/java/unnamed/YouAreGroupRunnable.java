/*
 * Runnable tied to a group listener that looks up the localized you-are-group string once, at
 * construction, and keeps it in youAreGroupText.
 */
package unnamed;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class YouAreGroupRunnable implements Runnable {

    final HuanXinChatActivity.GroupListener outer;
    String youAreGroupText;

    public YouAreGroupRunnable(HuanXinChatActivity.GroupListener outer){
        this.outer=outer;
        youAreGroupText=HuanXinChatActivity.GroupListener.getContext(outer).getResources().getString(R.string.you_are_group);
    }

    @Override
    public void run() {

    }


}
