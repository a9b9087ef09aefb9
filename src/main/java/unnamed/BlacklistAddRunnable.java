/*
 * Task that adds a user to the chat SDK's blacklist and then posts a success or failure runnable
 * to the activity's UI thread. Either runnable dismisses the given progress dialog and shows a
 * toast. This class never touches the dialog itself; it only passes it on to the runnable it
 * posts.
 */
package unnamed;

import android.app.ProgressDialog;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class BlacklistAddRunnable implements Runnable {

    final HuanXinChatActivity activity;
    private final String userName;
    private final ProgressDialog dialog;

    public BlacklistAddRunnable(HuanXinChatActivity outer, String userName, ProgressDialog dialog){
        this.activity=outer;
        this.userName=userName;
        this.dialog=dialog;
    }

    @Override
    public void run() {
        try {
            // 移入黑名单
            EMContactManager.getInstance().addUserToBlackList(userName,false);
            activity.runOnUiThread(new BlacklistSuccessRunnable(this, dialog));
        } catch (EaseMobException e) {
            e.printStackTrace();
            // An SDK exception takes the failure route, so the dialog is dismissed whether the
            // call succeeds or fails.
            activity.runOnUiThread(new BlacklistFailureRunnable(this, dialog));
        }
    }
}
