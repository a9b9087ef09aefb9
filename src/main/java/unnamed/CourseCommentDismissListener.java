/*
 * Click handler that closes the given dialog and leaves the course-comment screen open.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 关闭对话框
 */
public class CourseCommentDismissListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog dialog;

    public CourseCommentDismissListener(CourseCommentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Guarding null and isShowing makes repeated clicks harmless.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
