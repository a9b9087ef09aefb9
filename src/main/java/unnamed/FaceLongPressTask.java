/*
 * Runs on the Timer thread once a face has been held for 500 ms, and hands the preview over to the
 * UI thread.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.qh.ydb.adapter.FaceGridViewAdapter;

import java.util.TimerTask;

class FaceLongPressTask extends TimerTask {

    private final int position;
    private final View view;
    final FaceTouchListener owner;

    FaceLongPressTask(FaceTouchListener owner, int position, View view) {
        this.owner = owner;
        this.position = position;
        this.view = view;
    }

    @Override
    public void run() {
        // Views must be touched on the main thread, which is why the Handler is bound to the
        // context's main looper.
        new Handler(FaceGridViewAdapter.getContext(owner.adapter).getMainLooper()).post(new FacePreviewRunnable(this, position, view));
    }
}
