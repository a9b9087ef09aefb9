package unnamed;

import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.normal.activity.HuanXinChatActivity;

/**
 * Switches to text entry: the input bar turns active, the face button shows as unchecked, and the
 * more area with its face and button pages is hidden.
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
        // The checked face image is INVISIBLE rather than GONE, so it still takes up layout space.
        HuanXinChatActivity.getFaceCheckedImage(activity).setVisibility(View.INVISIBLE);
        HuanXinChatActivity.getFaceContainer(activity).setVisibility(View.GONE);
        HuanXinChatActivity.getButtonContainer(activity).setVisibility(View.GONE);
    }
}
