/*
 * Click handler that dismisses a dialog and then finishes the course-comment screen.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 关闭对话框并退出页面
 */
public class CourseCommentCloseListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog dialog;

    public CourseCommentCloseListener(CourseCommentActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // finish runs only inside this check, so a null or already closed dialog leaves the screen
        // open.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            activity.finish();
        }
    }
}
