/*
 * Builds a video player inside a given container. show() inflates a layout, keeps its video,
 * cover, control button and progress bar in public fields, and loads the cover image. When a video
 * address is given, it also attaches click, prepared and completion listeners that receive this
 * instance, so they can reach those views and the two flags. pause(), resumeWithActivity() and
 * close() act on the views from the last show() call and do nothing before show() has run.
 */
package com.qh.ydb.utils;

import android.app.Activity;
import android.content.Context;
import android.plus.ImageLoadUtil;
import android.plus.Log4Trace;
import android.plus.SM;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.qh.ydb.normal.R;

import unnamed.VideoCompletionListener;
import unnamed.VideoPlayClickListener;
import unnamed.VideoPreparedListener;

/**
 * 初始化视频控件
 */
public class InitVideo {
    Context context;
    public VideoView videoView;
    public ImageView coverImage;
    public ImageView controlButton;
    public ProgressBar progressBar;
    /**
     * Only read in this class; pause() and resumeWithActivity() act only while it is true.
     */
    public boolean playing = false; // 播放状态
    public boolean prepared = false; // 视频是否准备完成

    /**
     * The context must be an Activity, because show() casts it to read the screen width.
     */
    public InitVideo(Context context) {
        this.context = context;
    }

    /**
     * Clears the container first, so it holds only one video view at a time. A null or blank
     * video leaves only the cover image, with no play button and no listeners.
     */
    public void show(LinearLayout vgContainer, String video, String videoCover) {
        vgContainer.removeAllViews();
        View videoView_parent = LayoutInflater.from(context).inflate(R.layout.view_video_init, null);
        videoView = (VideoView) videoView_parent.findViewById(R.id.videoview);
        coverImage = (ImageView) videoView_parent.findViewById(R.id.img_video_cover);
        controlButton = (ImageView) videoView_parent.findViewById(R.id.img_video_control);
        progressBar = (ProgressBar) videoView_parent.findViewById(R.id.progressBar_video);

        // 加载视频预览图
        ImageLoadUtil.show(context, videoCover, coverImage, 500);

        if (video == null || video.trim().equals("")) {
            controlButton.setVisibility(View.GONE);
        } else {
            // 视频控制器
            controlButton.setOnClickListener(new VideoPlayClickListener(this, video));

            // 视频准备监听器
            videoView.setOnPreparedListener(new VideoPreparedListener(this));

            // 视频播放完毕监听器
            videoView.setOnCompletionListener(new VideoCompletionListener(this));

        }
        vgContainer.addView(videoView_parent);
        // Layout params exist only after addView, because the layout was inflated with a null
        // root; the video area is made as tall as the screen is wide.
        videoView_parent.getLayoutParams().height = SM.getScreenWidth((Activity) context);
    }

    /**
     * Pauses only when the flag and the VideoView both report playing and the view can pause, then
     * swaps the button to the play icon; the playing flag itself is left unchanged.
     */
    public void pause() {
        if (videoView != null && controlButton != null) {
            if (playing && videoView.isPlaying()) {// 如果正在播放
                if (videoView.canPause()) {// 且支持暂停操作，则暂停播放
                    controlButton.setImageResource(R.drawable.icon_video_play);
                    videoView.pause();
                }
            }
        }
    }

    /**
     * When the playing flag is set, puts the cover back over the video and hides the control
     * button; it neither restarts playback nor changes the flag.
     */
    public void resumeWithActivity() {
        if (videoView != null && controlButton != null) {
            if (playing) {
                coverImage.setVisibility(View.VISIBLE);
                controlButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Errors from stopPlayback are logged rather than passed to the caller.
     */
    public void close() {
        if (videoView != null) {
            try {
                videoView.stopPlayback();
            } catch (Exception e) {
                Log4Trace.show(e);
            }
        }
    }
}
