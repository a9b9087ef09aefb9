package unnamed;

import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * Switches to text entry: only the text panel is shown, and the face, add and extra panels are
 * hidden.
 */
public class ToggleInputClickListener implements View.OnClickListener {

    final HuanXinChatActivity activity;

    public ToggleInputClickListener(HuanXinChatActivity outer){
        activity=outer;
    }
    @Override
    public void onClick(View v) {
        // 显示文本输出框
        HuanXinChatActivity.getInputBar(activity).setBackgroundResource(R.drawable.input_bar_bg_active);
        HuanXinChatActivity.getMoreLayout(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getFaceNormalImage(activity).setVisibility(View.VISIBLE);
        // The voice panel is INVISIBLE rather than GONE, so it still takes up layout space.
        HuanXinChatActivity.getFaceCheckedImage(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getFaceContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
    }
}
