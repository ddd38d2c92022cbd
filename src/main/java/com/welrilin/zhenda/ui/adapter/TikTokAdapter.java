/*
 * Binds each post to a feed row: counters, title, text, shop logo, a looping video player, like
 * and collect icons, and a horizontal strip of goods. Every convert call rebuilds the player
 * options and a fresh nested goods adapter for that row. It also overwrites the shared view
 * fields, so they always refer to the row bound last. Taps on a goods icon go out through
 * GoodsClickListener as the row's position plus the icon's index in the strip.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.entity.PostListEntity;
import com.welrilin.zhenda.ui.view.video.TikTokVideo;

import java.util.ArrayList;
import java.util.List;

public class TikTokAdapter extends BaseQuickAdapter<PostListEntity, BaseViewHolder> {

    public static final String TAG = "RecyclerView2List";
    GSYVideoOptionBuilder gsyVideoOptionBuilder;
    /**
     * Reassigned on every bind, so it holds the player of the most recently bound row, which need
     * not be the one on screen.
     */
    TikTokVideo gsyVideoPlayer;
    ImageView imageView;
    TextView textView;
    /**
     * Set through setGoodsListener; while it is null, taps on goods icons are ignored.
     */
    GoodsClickListener goodsClickListener;

    TextView shareView;

    public TikTokAdapter(int layoutResId) {
        super(layoutResId);
        // Clicks on these child views reach the host through the base adapter's item-child click
        // listener, and the long-click ids below work the same way through its long-click
        // listener.
        addChildClickViewIds(R.id.comment,R.id.img,R.id.zanImg,R.id.commentImg,R.id.shareImg,R.id.collectImg,R.id.goodsText);
        addChildLongClickViewIds(R.id.video_item_player, R.id.shareImg,R.id.father);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostListEntity item) {
        // A zero count shows a fixed label instead of the number; any other count is shown as
        // digits, so 12 likes reads 12.
        holder.setText(R.id.zanNums, item.getUp_cnt()==0?"点赞":item.getUp_cnt()+"");
        holder.setText(R.id.shareNums, "分享");
        holder.setText(R.id.commentNums, item.getComment_cnt()==0?"评论":item.getComment_cnt()+"");
        holder.setText(R.id.collectNums, item.getCollection_cnt()==0?"收藏":item.getCollection_cnt()+"");
        holder.setText(R.id.title,item.getTitle()+"");
        holder.setText(R.id.comment,item.getContent()+"");
        imageView = ((ImageView) holder.getView(R.id.zanImg));
        textView = ((TextView) holder.getView(R.id.zanNums));

        shareView = ((TextView) holder.getView(R.id.shareNums));

        // The shop logo is cropped to a circle, with the launcher icon shown until it loads.
        Glide.with(getContext()).load(item.getShop_logo()).placeholder(R.mipmap.ic_launcher).circleCrop().into((ImageView) holder.getView(R.id.img));

        gsyVideoPlayer = holder.getView(R.id.video_item_player);

        // A new builder on each bind, so no option set for the post previously shown in this
        // recycled view carries over.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // Touch gestures on the video are off and it loops; the post id becomes the play tag and
        // the adapter position the play position.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
                .setUrl(item.getVideo())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setPlayTag(item.getId()+"")
                .setLockLand(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setLooping(true)
                .setAutoFullWithSize(true)
                .setPlayPosition(getItemPosition(item))
                .build(gsyVideoPlayer);

        gsyVideoPlayer.loadCoverImage(item.getCover(),R.mipmap.logo);

        // Only the value 1 counts as liked; any other value shows the not-liked icon, and the
        // collect flag below follows the same rule.
        if(item.getIs_up()==1){
            holder.setImageResource(R.id.zanImg,R.mipmap.video_zan);
        }else{
            holder.setImageResource(R.id.zanImg,R.mipmap.video_nozan);
        }

        if(item.getIs_collection()==1){
            holder.setImageResource(R.id.collectImg,R.mipmap.video_collect);
        }else{
            holder.setImageResource(R.id.collectImg,R.mipmap.video_uncollect);
        }

        RecyclerView view=holder.getView(R.id.recycle);
        // A new adapter and layout manager are attached on every bind, so the strip never keeps
        // goods from the post previously bound here.
        VideoGoodsAdapter adapter=new VideoGoodsAdapter(R.layout.item_videogoods);
        view.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        view.setAdapter(adapter);

        List<GoodsListEntity>entities=new ArrayList<>();


        // The label depends on the goods count: none hides it and leaves the strip empty, one
        // shows the goods name, two or three show the count, and more shows the count but only the
        // first three icons, so 5 goods give three icons and a count of 5.
        if(item.getGoods().size()==0){
            //没有商品时隐藏商品栏目
            holder.setGone(R.id.goodsText, true);
            holder.setText(R.id.goodsText,"");
        }else if(item.getGoods().size()==1){
            //只有一个商品时，商品栏目下只显示商品名称
            holder.setGone(R.id.goodsText, false);
            holder.setText(R.id.goodsText,item.getGoods().get(0).getName());
            entities.addAll(item.getGoods());
        }else if(item.getGoods().size()>1&&item.getGoods().size()<=3){
            //有2到3个商品时，商品栏目下显示商品图标和共xxx件商品文字
            holder.setText(R.id.goodsText,"共"+item.getGoods().size()+"件商品");
            entities.addAll(item.getGoods());
            holder.setGone(R.id.goodsText, false);
        }else{
            //超过3个商品时，只显示前3个商品图标和共xxx件商品文字
            holder.setGone(R.id.goodsText, false);
            holder.setText(R.id.goodsText,"共"+item.getGoods().size()+"件商品");
            entities.add(item.getGoods().get(0));
            entities.add(item.getGoods().get(1));
            entities.add(item.getGoods().get(2));
        }

        adapter.setNewInstance(entities);

        // getItemPosition(item) is read at tap time, so the parent position follows the row's
        // current index; position is the index among the at most three icons shown.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(goodsClickListener!=null){
                    goodsClickListener.position(getItemPosition(item),position);
                }

            }
        });




    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(getContext(), true, true);
    }

    /**
     * Returns the player from the latest bind, which may not be the row the user is looking at.
     */
    public TikTokVideo getPlayer() {
        return gsyVideoPlayer;
    }

    /**
     * parentPosition is the post's index in this adapter and childPosition the index of the tapped
     * icon in its goods strip.
     */
    public interface GoodsClickListener{
        void position(int parentPosition,int childPosition);
    }

    public void setGoodsListener(GoodsClickListener goodsClickListener){
        this.goodsClickListener=goodsClickListener;
    }


}
