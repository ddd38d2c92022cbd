/*
 * Player on the empty_loginvideo layout with interaction removed: the start button is hidden once
 * playback starts, and taps on the video are ignored because the control-toggle hook does nothing.
 */
package com.welrilin.zhenda.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;

/**
 * Background video of the login screens: no controls, the video itself is all that shows.
 */
public class LoginVideo extends StandardGSYVideoPlayer {

    public LoginVideo(Context context) {
        super(context);
    }

    public LoginVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public LoginVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_loginvideo;
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // Hidden after the base class has set the playing-state views, so this setting is the one
        // that stays.
        setViewShowState(mStartButton, INVISIBLE);
    }

    @Override
    protected void onClickUiToggle(MotionEvent e) {
    }
}
