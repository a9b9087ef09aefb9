/*
 * Runnable that, when run, calls refresh on the chat activity's message adapter, using the
 * activity passed at construction.
 */
package unnamed;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class AdapterRefreshRunnable implements Runnable {

    final HuanXinChatActivity activity;
    public AdapterRefreshRunnable(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void run() {
        HuanXinChatActivity.getChatAdapter(activity).refresh();
    }
}
