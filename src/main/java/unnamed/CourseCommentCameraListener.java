/*
 * Camera option of the course-comment picture dialog. It closes the dialog if it is showing, then
 * calls choosePicture with the "head" tag.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 拍一张
 */
public class CourseCommentCameraListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog headDialog;

    public CourseCommentCameraListener(CourseCommentActivity activity, Dialog headDialog) {
        this.activity = activity;
        this.headDialog = headDialog;
    }

    @Override
    public void onClick(View v) {
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
        }
        // Uses the same flag value true as the album path; only the string tag differs.
        activity.choosePicture("head", true);
    }
}
