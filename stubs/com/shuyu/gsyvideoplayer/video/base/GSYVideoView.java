/*
 * Stand-in for the video-player library's GSYVideoView: the player's frame. It shows the layout
 * getLayoutId() names, keeps url and state, and reports state changes to its VideoAllCallBack.
 * No video is decoded: a started player gets ready on the next main-loop turn and then counts as
 * playing until paused or released.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Views are found in the inflated layout by id name: start, surface_container, thumb, title,
 * back, progress, current, total, bottom_progressbar, loading, layout_top and layout_bottom; any
 * may be missing.
 */
public abstract class GSYVideoView extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected String mUrl;
    protected String mOriginUrl;
    protected String mTitle;
    protected boolean mCache;
    protected boolean mLooping;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mIsTouchWiget = true;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected ViewGroup mSurfaceContainer;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected TextView mTitleTextView;
    protected ImageView mBackButton;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;

    private float downX;
    private float downY;
    private boolean moved;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    /** fullFlag marks a player made to be shown full screen. */
    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** The layout shown inside the player; 0 for none. */
    public abstract int getLayoutId();

    /**
     * Inflates the layout and finds its views; subclasses call super first. The state stays -1
     * (nothing shown changed) until setUp.
     */
    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mStartButton = find("start");
        mSurfaceContainer = as(find("surface_container"), ViewGroup.class);
        mThumbImageViewLayout = as(find("thumb"), RelativeLayout.class);
        mTitleTextView = as(find("title"), TextView.class);
        mBackButton = as(find("back"), ImageView.class);
        mProgressBar = as(find("progress"), SeekBar.class);
        mCurrentTimeTextView = as(find("current"), TextView.class);
        mTotalTimeTextView = as(find("total"), TextView.class);
        mBottomProgressBar = as(find("bottom_progressbar"), ProgressBar.class);
        mLoadingProgressBar = find("loading");
        mTopContainer = as(find("layout_top"), ViewGroup.class);
        mBottomContainer = as(find("layout_bottom"), ViewGroup.class);
        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        View touchArea = mSurfaceContainer != null ? mSurfaceContainer : this;
        touchArea.setOnTouchListener(this::onSurfaceTouch);
    }

    /** A view of the inflated layout by id name, or null. */
    protected View find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private static <T> T as(View view, Class<T> type) {
        return type.isInstance(view) ? type.cast(view) : null;
    }

    private boolean onSurfaceTouch(View v, MotionEvent event) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                if (moved || dx > slop || dy > slop) {
                    moved = true;
                    if (mIsTouchWiget || mIfCurrentIsFullscreen) {
                        // In the library this drag seeks, or changes the volume or brightness, but
                        // this stub's hook is empty, so the drag has no effect.
                        touchSurfaceMoveFullLogic(dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    onClickUiToggle(event);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** A drag on the video surface, distances from where it began; does nothing here. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    /** A tap on the video surface; does nothing here. */
    protected void onClickUiToggle(MotionEvent e) {
    }

    /** Sets what to play; false when url is empty. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is only stored here and no code reads it back, while the library caches
        // the stream as it plays when the flag is set.
        mOriginUrl = url;
        mUrl = url;
        mCache = cacheWithPlay;
        mTitle = title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    /**
     * Starts playback: takes the shared slot (stopping the player there), prepares, and is
     * playing once prepared.
     */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        // Unlike the library's prepareVideo, this stub does not request audio focus and does not
        // keep the screen on while the video plays.
        GSYVideoManager manager = GSYVideoManager.instance();
        GSYVideoView old = manager.listener();
        if (old != null && old != this) {
            old.onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mOriginUrl, mTitle, this);
        }
        new Handler(Looper.getMainLooper()).post(this::onPrepared);
    }

    /** The source is ready: playback runs. */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING
                || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        onVideoResume(true);
    }

    /** Resumes a paused player; seek asks to continue from the paused position. */
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops and returns to the idle state (the manager calls this on release). */
    public void onCompletion() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.instance().setListener(null);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mOriginUrl, mTitle, this);
        }
    }

    /** The start button: play, pause or resume after the state. */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                onVideoPause();
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStop(mOriginUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume(true);
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickResume(mOriginUrl, mTitle, this);
                }
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                if (mVideoAllCallBack != null) {
                    mVideoAllCallBack.onClickStartIcon(mOriginUrl, mTitle, this);
                }
                startPlayLogic();
                break;
        }
    }

    /** Records the state and shows it through the matching changeUiTo method. */
    protected void setStateAndUi(int state) {
        // No code in this stub ever enters the buffering, auto-complete or error states, while in
        // the library media events set them.
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    protected abstract void changeUiToNormal();

    protected abstract void changeUiToPreparingShow();

    protected abstract void changeUiToPlayingShow();

    protected abstract void changeUiToPlayingBufferingShow();

    protected abstract void changeUiToPauseShow();

    protected abstract void changeUiToCompleteShow();

    protected abstract void changeUiToError();

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= CURRENT_STATE_PREPAREING
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag == null ? "" : playTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    /**
     * Only stored here, so nothing loops, while the library restarts a looping video when it
     * reaches the end.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Whether drags on the surface reach touchSurfaceMoveFullLogic outside full screen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public View getStartButton() {
        return mStartButton;
    }

    /** The cover frame (id thumb) shown while not playing. */
    public RelativeLayout getThumbImageViewLayout() {
        return mThumbImageViewLayout;
    }

    /** Puts view as the only content of the cover frame. */
    public void setThumbImageView(View view) {
        mThumbImageView = view;
        if (mThumbImageViewLayout != null && view != null) {
            mThumbImageViewLayout.removeAllViews();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mThumbImageViewLayout.addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public void setIfCurrentIsFullscreen(boolean ifCurrentIsFullscreen) {
        mIfCurrentIsFullscreen = ifCurrentIsFullscreen;
    }
}
