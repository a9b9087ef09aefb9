package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 关闭对话框
 */
public class CourseCommentDismissListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog headDialog;

    public CourseCommentDismissListener(CourseCommentActivity activity, Dialog headDialog) {
        this.activity = activity;
        this.headDialog = headDialog;
    }

    @Override
    public void onClick(View v) {
        // A null or already hidden dialog is ignored. The screen stays open either way.
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
        }
    }
}
