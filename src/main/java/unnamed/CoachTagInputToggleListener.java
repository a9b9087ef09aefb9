/*
 * Click handler that shows or hides the tag input bar on Coach2Activity. Opening the bar makes the
 * text field focusable, focuses it and raises the soft keyboard. Closing it hides the bar, drops
 * focusability and hides the keyboard through the send button's window.
 */
package unnamed;

import android.content.Context;
import android.plus.SM;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.qh.ydb.normal.activity.Coach2Activity;

/**
 * 切换标签输入栏的显示
 */
public class CoachTagInputToggleListener implements View.OnClickListener {
    final Coach2Activity activity;

    public CoachTagInputToggleListener(Coach2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed, so a bar that is INVISIBLE is treated as open and goes to
        // the hiding branch.
        if (activity.sendLayout.getVisibility() == View.GONE) {
            activity.sendLayout.setVisibility(View.VISIBLE);
            //使输入框获取焦点
            activity.tagContent.setFocusable(true);
            activity.tagContent.setFocusableInTouchMode(true);
            activity.tagContent.requestFocus();
            //弹出软键盘
            InputMethodManager inputMethodManager = (InputMethodManager) activity.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // This toggles the keyboard rather than forcing it open.
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            activity.sendLayout.setVisibility(View.GONE);
            //Activity恢复焦点，不弹出软键盘
            activity.tagContent.setFocusable(false);
            // Touch focusability is set again so a later tap on the field can still focus it after
            // setFocusable(false).
            activity.tagContent.setFocusableInTouchMode(true);
            //隐藏软键盘
            SM.goneKeyboard(activity.sendButton);
        }
    }
}
