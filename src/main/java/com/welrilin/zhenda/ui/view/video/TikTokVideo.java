/*
 * Builds on EmptyVideo, keeping its cover loading and the start button hidden while playing, but
 * uses the tiktok_control_video layout and turns a tap on the video into play or pause.
 */
package com.welrilin.zhenda.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welrilin.zhenda.R;

/**
 * Full-screen feed player: a tap on the video pauses or resumes it; start button, cover, seek bar
 * and times.
 */
public class TikTokVideo extends EmptyVideo {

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

    @Override
    protected void onClickUiToggle(MotionEvent e) {
        // Instead of toggling controls, the tap runs the start icon's own click handling.
        clickStartIcon();
    }
}
