package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 关闭对话框并退出页面
 */
public class CourseCommentCloseListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog headDialog;

    public CourseCommentCloseListener(CourseCommentActivity activity, Dialog headDialog) {
        this.activity = activity;
        this.headDialog = headDialog;
    }

    @Override
    public void onClick(View v) {
        // The screen finishes only if the dialog was showing. If the dialog is null or hidden, the
        // click does nothing.
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
            activity.finish();
        }
    }
}
