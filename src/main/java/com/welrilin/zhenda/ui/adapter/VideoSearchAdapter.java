/*
 * Binds search-result posts to rows with counters, title, expandable text, like and collect icons
 * and an inline video player. Each bind builds a fresh thumbnail view and fresh player options. A
 * callback mutes playback in the list and unmutes it while fullscreen. The player field is
 * overwritten on every bind, so getPlayer and the callbacks see the player of the row bound last.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PostListEntity;
import com.welrilin.zhenda.ui.view.video.EmptyVideo;

public class VideoSearchAdapter extends BaseQuickAdapter<PostListEntity, BaseViewHolder> {

    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    EmptyVideo gsyVideoPlayer;

    public VideoSearchAdapter(int layoutResId) {
        super(layoutResId);
        // Clicks on these child views are delivered through the base adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.zanImg,R.id.commentImg,R.id.share,R.id.collectImg,R.id.view2);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostListEntity item) {
        // A zero count shows a fixed label instead of 0; any other count is shown as digits.
        holder.setText(R.id.zanNums, item.getUp_cnt()==0?"点赞":item.getUp_cnt()+"");
        holder.setText(R.id.commentNums, item.getComment_cnt()==0?"评论":item.getComment_cnt()+"");
        holder.setText(R.id.collectNums, item.getCollection_cnt()==0?"收藏":item.getCollection_cnt()+"");
        holder.setText(R.id.title,item.getTitle()+"");



        //增加封面
        ImageView imageView = new ImageView(getContext());
        // Center-crop fills the thumbnail area, and a new view per bind keeps this row's cover
        // from sharing a view with another row.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(item.getCover()).into(imageView);

        gsyVideoPlayer = holder.getView(R.id.video_item_player);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures on the video are off; the post id is the play tag and the adapter
        // position is the play position.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(item.getVideo())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setPlayTag(item.getId()+"")
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setThumbImageView(imageView)
                .setPlayPosition(getItemPosition(item))
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // The field is read when the callback runs, so this checks the player from
                        // the latest bind and mutes only if that player is not fullscreen.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            // GSYVideoManager.instance() is shared by all players, so this mute
                            // setting is not tied to one row.
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        // Leaving fullscreen mutes again, so playback in the list stays silent.
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        // Fullscreen plays with sound, and the first extra argument is cast to
                        // String and shown as the title; an empty objects array would throw here.
                        GSYVideoManager.instance().setNeedMute(false);
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(gsyVideoPlayer);

        gsyVideoPlayer.loadCoverImage(item.getCover(),R.mipmap.logo);

        // Only the value 1 counts as liked or collected; any other value shows the unset icon.
        if(item.getIs_up()==1){
            holder.setImageResource(R.id.zanImg,R.mipmap.search_videozan);
        }else{
            holder.setImageResource(R.id.zanImg,R.mipmap.search_videounzan);
        }

        if(item.getIs_collection()==1){
            holder.setImageResource(R.id.collectImg,R.mipmap.search_videocollect);
        }else{
            holder.setImageResource(R.id.collectImg,R.mipmap.search_videouncollect);
        }

        ExpandableTextView content=holder.getView(R.id.content);
        content.setContent(item.getContent());

    }

    /**
     * Returns the player from the latest bind, not necessarily the visible row.
     */
    public EmptyVideo getPlayer() {
        return gsyVideoPlayer;
    }

}
