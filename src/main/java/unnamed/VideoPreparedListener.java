/*
 * On the first prepare, marks the video prepared and replaces the cover and progress bar with a
 * pause button, matching the start() issued while loading. Later prepares show the cover again
 * with a play icon.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.InitVideo;

/**
 * 视频准备完成回调函数
 *
 */
public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final InitVideo video;

    public VideoPreparedListener(InitVideo video) {
        this.video = video;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (!video.prepared) {
            // 第一次加载完成
            video.prepared = true;
            video.coverImage.setVisibility(View.GONE);
            video.controlButton.setVisibility(View.VISIBLE);
            video.controlButton.setImageResource(R.drawable.icon_video_pause);
            video.progressBar.setVisibility(View.GONE);
        } else {
            // prepared stays true here, so the next click takes the start branch of
            // VideoPlayClickListener.
            video.coverImage.setVisibility(View.VISIBLE);
            video.controlButton.setVisibility(View.VISIBLE);
            video.controlButton.setImageResource(R.drawable.icon_video_play);
        }
    }
}
