/*
 * Stand-in for the video-player library's GSYBaseVideoPlayer: adds full screen (the player moves
 * into the activity's content view and back) and the title view to GSYVideoView.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

public abstract class GSYBaseVideoPlayer extends GSYVideoView {

    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedLockFull;
    protected boolean mAutoFullWithSize;

    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private int normalOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean hidStatusBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows this player over the whole activity (landscape when setLockLand(true) and not
     * setAutoFullWithSize(true)); statusBar hides the status bar meanwhile. Returns the player now
     * full screen, which is this one.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar,
                                                    boolean statusBar) {
        // The library builds a new player of the same class and shows that one full screen, while
        // this stub moves this same view into the content view and later moves it back.
        if (mIfCurrentIsFullscreen) {
            return this;
        }
        Activity activity = findActivity(context);
        if (activity != null && getParent() instanceof ViewGroup) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            normalParent = (ViewGroup) getParent();
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
            if (statusBar) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                hidStatusBar = true;
            }
            if (mLockLand && !mAutoFullWithSize) {
                normalOrientation = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        mIfCurrentIsFullscreen = true;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, this);
        }
        return this;
    }

    /** Leaves full screen, back to where the player was. */
    public void clearFullscreenLayout() {
        if (!mIfCurrentIsFullscreen) {
            return;
        }
        Activity activity = findActivity(getContext());
        if (normalParent != null) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()),
                    normalParams);
            normalParent = null;
        }
        if (activity != null) {
            if (hidStatusBar) {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (mLockLand && !mAutoFullWithSize) {
                activity.setRequestedOrientation(normalOrientation);
            }
        }
        hidStatusBar = false;
        mIfCurrentIsFullscreen = false;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The player showing this one's video: this one, in full screen or not. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** The layout's title view; a detached one when the layout has none. */
    public TextView getTitleTextView() {
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(getContext());
        }
        return mTitleTextView;
    }

    /**
     * Only stored here, and nothing in this stub reads the rotate, animation or lock-full flags,
     * which the library uses for rotation, the full-screen transition and the lock button.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }
}
