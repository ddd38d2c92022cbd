/*
 * Video player on the empty_control_video layout that adds a download action. init finds the view
 * with id start2 and forwards its clicks to the DownLoadListener. The handler reads the field at
 * click time, so setDownListener may be called after the view is built.
 */
package com.welrilin.zhenda.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;

/**
 * Player with play, seek bar and times plus a download button (start2), whose taps go to the
 * DownLoadListener.
 */
public class EmptyControlVideo extends StandardGSYVideoPlayer {
    /**
     * Null until setDownListener is called; taps on the button do nothing while it is null.
     */
    private DownLoadListener downListener;

    public interface DownLoadListener {
        void download();
    }

    public EmptyControlVideo(Context context) {
        super(context);
    }

    public EmptyControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public EmptyControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_control_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // The lookup is guarded, so a layout without start2 still works, just without the download
        // action.
        View download = findViewById(R.id.start2);
        if (download != null) {
            download.setOnClickListener(v -> {
                if (downListener != null) {
                    downListener.download();
                }
            });
        }
    }

    public void setDownListener(DownLoadListener downListener) {
        this.downListener = downListener;
    }
}
