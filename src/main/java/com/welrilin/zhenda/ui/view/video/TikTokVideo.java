package com.welrilin.zhenda.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;

/**
 * Full-screen feed player: a tap on the video pauses or resumes it; start button, cover, seek bar
 * and times.
 */
public class TikTokVideo extends StandardGSYVideoPlayer {

    public TikTokVideo(Context context) {
        super(context);
    }

    public TikTokVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TikTokVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tiktok_control_video;
    }

    /**
     * Shows the picture at url (defaultRes until it loads) as the cover before playback.
     */
    public void loadCoverImage(String url, int defaultRes) {
        ImageView cover = findViewById(R.id.thumbImage);
        if (cover != null) {
            Glide.with(getContext().getApplicationContext()).load(url).placeholder(defaultRes).error(defaultRes).into(cover);
        }
    }

    /** The start button only shows while the video isn't playing. */
    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        clickStartIcon();
    }
}
