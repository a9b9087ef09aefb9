/*
 * Tells a tap from a long press on a face grid cell. A press starts a 500 ms timer that opens the
 * preview, and a release within 200 ms sends the face into the chat. Release or cancel then calls
 * the adapter's release.
 */
package unnamed;

import android.plus.Log4Trace;
import android.view.MotionEvent;
import android.view.View;

import com.qh.ydb.adapter.FaceGridViewAdapter;
import com.qh.ydb.model.FaceData;
import com.qh.ydb.normal.activity.HuanXinChatActivity;
import com.qh.ydb.utils.Utils;

import java.util.Timer;

public class FaceTouchListener implements View.OnTouchListener {

    private final int position;
    final FaceGridViewAdapter adapter;

    public FaceTouchListener(FaceGridViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                adapter.timestamp = event.getEventTime();
                // The press time and the timer live on the adapter, so every cell shares a single
                // pending long press at a time.
                adapter.timer = new Timer();
                adapter.timer.schedule(new FaceLongPressTask(this, position, v), 500);
                break;

            case MotionEvent.ACTION_UP:
                // Example: down at 1000 ms and up at 1150 ms gives 150 < 200, so the face is sent.
                // Up at 1300 ms sends nothing.
                if (event.getEventTime() - adapter.timestamp < 200) {
                    // The adapter's context is cast to the hosting chat activity, and any failure
                    // here, such as a bad cast or a bad index, is only logged.
                    try {
                        ((HuanXinChatActivity) FaceGridViewAdapter.getContext(adapter)).sendFace(Utils.filePath_face + FaceGridViewAdapter.getFacesOf(adapter).get(position).getFile_path());
                    } catch (Exception e) {
                        Log4Trace.show(e);
                    }
                }
                adapter.release();
                break;

            case MotionEvent.ACTION_CANCEL:
                adapter.release();
                break;
        }
        return false;
    }
}
