/*
 * Sets up an embedded looping video player for each video in a goods detail list, with a cover
 * image that shows until playback starts.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;
import com.welrilin.zhenda.ui.view.video.EmptyVideo;

public class StyleVideoAdapter extends BaseQuickAdapter<GoodsDetailEntity.VideoListBean, BaseViewHolder> {

    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    public StyleVideoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsDetailEntity.VideoListBean item) {
        EmptyVideo videoplayer = holder.getView(R.id.videoView);
         // The builder is rebuilt on each bind, and the field keeps only the latest one. The play
         // tag and play position carry the post id and the row index so the player library can
         // tell rows apart.
         gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
         gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(item.getVideo())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setPlayTag(item.getPosts_id() + "")
                .setLockLand(true)                 //全屏锁屏
                .setLooping(true)
                .setShowFullAnimation(true)            //打开动画
                .setNeedLockFull(true)
                .setPlayPosition(getItemPosition(item)) //播放位置
                .build(videoplayer);

        //增加封面
        videoplayer.loadCoverImage(item.getCover(), R.mipmap.logo);


    }
}
