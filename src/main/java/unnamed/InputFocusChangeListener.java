/*
 * Focus listener that sets the chat input bar's background to the active drawable when the input
 * gains focus, and back to the normal drawable when it loses focus.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

public class InputFocusChangeListener implements View.OnFocusChangeListener {

    final HuanXinChatActivity activity;
    public InputFocusChangeListener(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            HuanXinChatActivity.getInputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
        } else {
            HuanXinChatActivity.getInputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_normal);
        }
    }
}
