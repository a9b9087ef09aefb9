package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.FeedBackActivity;

public class FeedBackPictureListener implements View.OnClickListener {
    final FeedBackActivity activity;
    private final Dialog headDialog;

    public FeedBackPictureListener(FeedBackActivity activity, Dialog headDialog) {
        this.activity = activity;
        this.headDialog = headDialog;
    }

    @Override
    public void onClick(View v) {
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
        }
        // This is called even when the dialog is null or already hidden.
        activity.addPicture("pic");
    }
}
