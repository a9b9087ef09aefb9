/*
 * Receives the media scanner's completion callback after a file is scanned into the gallery, and
 * only logs success.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.plus.Log4Trace;

/**
 * 相册扫描完成事件
 */
public class AlbumScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log4Trace.show("刷新相册成功");
    }
}
