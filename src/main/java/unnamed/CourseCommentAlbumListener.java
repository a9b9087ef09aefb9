/*
 * Album option of the course-comment picture dialog. It closes the dialog if it is showing, then
 * asks the activity to choose a picture with the "pic" tag.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.qh.ydb.normal.activity.CourseCommentActivity;

/**
 * 从相册获取
 */
public class CourseCommentAlbumListener implements View.OnClickListener {
    final CourseCommentActivity activity;
    private final Dialog headDialog;

    public CourseCommentAlbumListener(CourseCommentActivity activity, Dialog headDialog) {
        this.activity = activity;
        this.headDialog = headDialog;
    }

    @Override
    public void onClick(View v) {
        if (headDialog != null && headDialog.isShowing()) {
            headDialog.dismiss();
        }
        // The "pic" tag is what separates this path from the camera listener's "head" tag in the
        // same choosePicture call.
        activity.choosePicture("pic", true);
    }
}
