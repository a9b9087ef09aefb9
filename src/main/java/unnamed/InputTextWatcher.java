package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * Shows the send button while the input has text, and the more button when it is empty; exactly
 * one is visible.
 */
public class InputTextWatcher implements TextWatcher {

    final HuanXinChatActivity activity;

    public InputTextWatcher(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so deleting the last character brings the more button back at
        // once.
        if (!TextUtils.isEmpty(s)) {
            HuanXinChatActivity.getMoreButton(activity).setVisibility(View.GONE);
            HuanXinChatActivity.getSendButton(activity).setVisibility(View.VISIBLE);
        } else {
            HuanXinChatActivity.getMoreButton(activity).setVisibility(View.VISIBLE);
            HuanXinChatActivity.getSendButton(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
