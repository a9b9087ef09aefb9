/*
 * When playback ends, shows the play icon on the control button and rewinds the video to 0, so the
 * next click in VideoPlayClickListener starts from the beginning.
 */
package unnamed;

import android.media.MediaPlayer;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.InitVideo;

/**
 * 视频播放完成的回调函数
 *
 */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    final InitVideo video;

    public VideoCompletionListener(InitVideo video) {
        this.video = video;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        video.controlButton.setImageResource(R.drawable.icon_video_play);
        video.videoView.seekTo(0);
    }
}
