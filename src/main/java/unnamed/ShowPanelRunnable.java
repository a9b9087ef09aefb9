package unnamed;

import android.view.View;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * Shows the face panel together with the voice and add panels, hiding the text and extra panels.
 */
public class ShowPanelRunnable implements Runnable {

    final HuanXinChatActivity activity;
    public ShowPanelRunnable(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void run() {
        HuanXinChatActivity.getFacePanel(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getTextPanel(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getVoicePanel(activity).setVisibility(View.VISIBLE);
        HuanXinChatActivity.getExtraPanel(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getAddPanel(activity).setVisibility(View.VISIBLE);
    }
}
