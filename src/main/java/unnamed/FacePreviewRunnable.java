/*
 * Runs on the main thread and asks the face grid adapter to preview the held face. It reaches the
 * adapter through the timer task and that task's touch listener.
 */
package unnamed;

import android.view.View;

import com.qh.ydb.adapter.FaceGridViewAdapter;

class FacePreviewRunnable implements Runnable {

    private final int position;
    private final View view;
    final FaceLongPressTask owner;

    FacePreviewRunnable(FaceLongPressTask owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override
    public void run() {
        owner.owner.adapter.previewPic(FaceGridViewAdapter.getContext(owner.owner.adapter), position, view);
    }
}
