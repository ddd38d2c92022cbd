/*
 * Shows a list of videos passed in by the caller as a full-screen vertical pager, with one video
 * playing at a time. When a page is selected, every player is released and the video on the new
 * page is started. The start is posted with a short delay so the page's view can be found.
 * Activity pause, resume and destroy are forwarded to the shared GSYVideoManager, which holds the
 * playing state across all pages.
 */
package com.welrilin.zhenda.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.kongzue.baseframework.interfaces.BindView;
import com.kongzue.baseframework.util.JumpParameter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.ui.BActivity;
import com.welrilin.zhenda.ui.adapter.StyleVideoAdapter;
import com.welrilin.zhenda.ui.view.video.EmptyVideo;

import java.util.List;

@com.kongzue.baseframework.interfaces.Layout(R.layout.activity_stylevideo)
@com.kongzue.baseframework.interfaces.DarkStatusBarTheme(true)
@com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class StyleVideoActivity extends BActivity {
    @BindView(R.id.viewpage2)
    ViewPager2 viewpage2;

    List<GoodsDetailEntity.VideoListBean> list;
    EmptyVideo videoView;
    StyleVideoAdapter styleVideoAdapter;

    /**
     * 初始数据
     */
    @Override
    public void initData(JumpParameter parameter) {
        // The cast is unchecked. The list must be set here before setEvent hands it to the adapter
        // in setNewInstance.
        list = (List<GoodsDetailEntity.VideoListBean>) parameter.get("data");

    }

    /**
     * 初始化组件
     */
    @Override
    public void setEvent() {
        styleVideoAdapter = new StyleVideoAdapter(R.layout.item_stylevideo);
        viewpage2.setAdapter(styleVideoAdapter);
        // Keeps one neighbouring page on each side attached, so adjacent item views stay built
        // while swiping.
        viewpage2.setOffscreenPageLimit(1);
//设置viewPager切换的方向
        viewpage2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        viewpage2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The player is only switched when the manager reports a play position of 0 or
                // more. If nothing is playing, for example the position is -1, swiping does not
                // start a video.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    videoView = (EmptyVideo) styleVideoAdapter.getViewByPosition(position, R.id.videoView);
                    // All videos are released before the next one starts, so the shared manager
                    // drives only one player at a time.
                    GSYVideoManager.releaseAllVideos();
                    playPosition(position);
                }

            }
        });
        // The data must be in the adapter before playPosition(0), or page 0 has no view when the
        // delayed lookup runs.
        styleVideoAdapter.setNewInstance(list);

        playPosition(0);

    }

    private void playPosition(int position) {
        // Delayed 50 ms so the pager has laid out the item view; getViewByPosition can return null
        // before that, in which case nothing is started.
        viewpage2.postDelayed(new Runnable() {
            @Override
            public void run() {
                EmptyVideo video = (EmptyVideo) styleVideoAdapter.getViewByPosition(position, R.id.videoView);
                if (video != null) {
                    video.startPlayLogic();
                }
            }
        }, 50);
    }


    @Override
    public void onPause() {
        super.onPause();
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
        // Releasing here stops playback held by the singleton manager once this screen is gone.
        GSYVideoManager.releaseAllVideos();
    }
}
