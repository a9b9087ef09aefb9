package unnamed;

import android.view.View;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * Opens the more area on its face page, with the face button checked and the button page hidden.
 */
public class ShowPanelRunnable implements Runnable {

    final HuanXinChatActivity activity;
    public ShowPanelRunnable(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void run() {
        HuanXinChatActivity.getMoreLayout(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getFaceNormalImage(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getFaceCheckedImage(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getFaceContainer(activity).setVisibility(View.VISIBLE);
    }
}
