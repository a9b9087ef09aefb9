/*
 * Camera option of the feedback picture dialog. It closes the dialog if it is showing, then adds a
 * picture with the "head" tag.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.FeedBackActivity;

public class FeedBackCameraListener implements View.OnClickListener {
    final FeedBackActivity activity;
    private final Dialog dialog;

    public FeedBackCameraListener(FeedBackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Same call as the album path with only the tag changed.
        activity.addPicture("head");
    }
}
