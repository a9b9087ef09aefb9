/*
 * Handler that sets the chat activity's animation image to one drawable from its frames array for
 * each message it receives.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class AnimationHandler extends Handler {

    final HuanXinChatActivity activity;
    public AnimationHandler(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void handleMessage(Message msg) {
        // msg.what is used directly as the array index, so senders must post values within the
        // array bounds; for example, what=2 shows the third frame.
        HuanXinChatActivity.getAnimationImage(activity).setImageDrawable(HuanXinChatActivity.getAnimationFrames(activity)[msg.what]);
    }
}
