/*
 * Runnable that, when run, calls refreshSelectLast on the chat activity's message adapter, using
 * the activity passed at construction.
 */
package unnamed;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class RefreshLastSelectRunnable implements Runnable {

    final HuanXinChatActivity activity;
    public RefreshLastSelectRunnable(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void run() {
        HuanXinChatActivity.getChatAdapter(activity).refreshSelectLast();
    }
}
