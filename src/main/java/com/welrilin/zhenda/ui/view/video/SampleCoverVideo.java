/*
 * Standard player whose views come from video_layout_cover; its only added behaviour is
 * loadCoverImage, which fills the layout's thumbImage view from a URL before playback.
 */
package com.welrilin.zhenda.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;

/**
 * Player with a cover picture, a seek bar and a bottom progress line.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_layout_cover;
    }

    /**
     * Shows the picture at url (defaultRes until it loads) as the cover before playback.
     */
    public void loadCoverImage(String url, int defaultRes) {
        ImageView cover = findViewById(R.id.thumbImage);
        if (cover != null) {
            // Glide is bound to the application context, so the load doesn't follow the hosting
            // screen's lifecycle; defaultRes covers both the wait and a failed load, and nothing
            // happens without a thumbImage view.
            Glide.with(getContext().getApplicationContext()).load(url).placeholder(defaultRes).error(defaultRes).into(cover);
        }
    }
}
