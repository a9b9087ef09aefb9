package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * A touch on the message list hides the keyboard and returns to the plain text panel layout.
 */
public class ChatListTouchListener implements View.OnTouchListener {

    final HuanXinChatActivity activity;
    public ChatListTouchListener(HuanXinChatActivity outer){
        activity=outer;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This runs for every event of a gesture, including down, each move and up, so a scroll
        // repeats these resets.
        HuanXinChatActivity.hideKeyboard(activity);
        HuanXinChatActivity.getMoreLayout(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getFaceNormalImage(activity).setVisibility(View.VISIBLE);
        // The checked face icon is made INVISIBLE, so it keeps its space in the layout.
        HuanXinChatActivity.getFaceCheckedImage(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getFaceContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
        // Returning false lets the list still handle the touch itself, for example scrolling.
        return false;
    }
}
