/*
 * Plays one video full-screen from a URL passed in the jump parameters. It uses a GSY player that
 * shows no touch controls. The player starts as soon as it is built. The activity's lifecycle
 * methods forward to GSYVideoManager so that playback pauses, resumes and is released along with
 * the screen. A download button on the player opens the base class's download dialog for the same
 * URL.
 */
package com.welrilin.zhenda.ui.activity;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.view.video.EmptyControlVideo;

@Layout(R.layout.activity_video)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoActivity extends BActivity {

    @BindView(R.id.videoView)
    EmptyControlVideo videoView;
    private String url;
    @BindView(R.id.parent)
    ConstraintLayout parent;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;

    @Override
    public void initData(JumpParameter parameter) {
        url = parameter.getString("url");
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // The URL is also used as the play tag. Auto-rotate and landscape lock are on, and the
        // video is not cached while it plays.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setPlayTag(url)
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        videoView.isIfCurrentIsFullscreen();
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // The title is read from the first extra argument of the full-screen
                        // callback. It is cast to String, so a different type there would throw a
                        // ClassCastException.
                        videoView.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(videoView);
        // Playback starts right after build, so the video plays without a tap.
        videoView.startPlayLogic();
        videoView.setDownListener(new EmptyControlVideo.DownLoadListener() {
            @Override
            public void download() {
                showDownLoaDiaolog(2, url);
            }
        });
    }

    @Override
    public void setEvent() {

    }


    @Override
    public void onPause() {
        super.onPause();
        // Pauses the player held by the shared GSYVideoManager whenever the activity is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all videos held by the shared manager, so nothing keeps playing after the
        // screen closes.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs on every focus change. When a navigation bar exists, it sets the container's
        // bottom margin to the value from getSceenHeight.
        if (isNavigationBarExist(me)) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) parent.getLayoutParams();
            layoutParams.bottomMargin = getSceenHeight();
            parent.setLayoutParams(layoutParams);
        }
    }
}
