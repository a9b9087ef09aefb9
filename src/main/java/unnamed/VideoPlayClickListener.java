/*
 * Toggles playback of the shared InitVideo. Before the video is prepared, a click sets the URL and
 * starts loading, with a progress bar in place of the control button. Once prepared, each click
 * pauses a playing video or starts a stopped one, swapping the play and pause icons.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.qh.ydb.normal.R;
import com.qh.ydb.utils.InitVideo;

public class VideoPlayClickListener implements View.OnClickListener {
    final InitVideo video;
    private final String url;

    public VideoPlayClickListener(InitVideo video, String url) {
        this.video = video;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        video.videoView.setVisibility(View.VISIBLE);
        // VideoPreparedListener sets prepared on the first successful prepare; until then, each
        // click reloads the URL.
        if (video.prepared) {
            if (video.videoView.isPlaying() && video.videoView.canPause()) {
                // 视频在播放，暂停播放
                video.controlButton.setImageResource(R.drawable.icon_video_play);
                video.videoView.pause();
            } else {
                // 视频已经准备完成
                video.coverImage.setVisibility(View.GONE);
                video.controlButton.setImageResource(R.drawable.icon_video_pause);
                video.videoView.start();
            }
        } else {
            // 视频未准备完成，重新加载视频
            video.videoView.setVideoURI(Uri.parse(url));
            video.videoView.requestFocus();
            video.videoView.start();
            video.controlButton.setVisibility(View.GONE);
            video.progressBar.setVisibility(View.VISIBLE);
        }
    }
}
