/*
 * Adapter callback for feedback pictures. It records which picture slot was tapped and opens the
 * album-or-camera choice dialog.
 */
package unnamed;

import com.qh.ydb.adapter.FeedBackAdapter;
import com.qh.ydb.normal.activity.FeedBackActivity;

public class FeedBackPopCallback implements FeedBackAdapter.ShowPopListener {
    final FeedBackActivity activity;

    public FeedBackPopCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(int position) {
        // The slot index is stored before the dialog opens, while the position is still known.
        activity.picIndex = position;
        activity.dialogWithChoose("选择方式", "相册", "拍照");
    }
}
