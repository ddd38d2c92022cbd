/*
 * Binds product reviews: author, time, text, circular avatar and a three-column grid of attached
 * images built from a nested CommentImgAdapter. Tapping an attached image reports both the
 * review's position and the image's index to the ImageListener set through setImageListener. When
 * constructed with type 2 the row also shows a star bar and the numeric goods score.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsCommentEntity;
import com.welrilin.zhenda.ui.view.SimpleRatingBar;
import com.welrilin.zhenda.util.Utils;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentEntity.ListBean, BaseViewHolder> {
    private ImageListener listener;
    /**
     * Left at 0 by the one-argument constructor, so only the two-argument form can turn on the
     * score display.
     */
    private int type;
    public GoodsCommentAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type=type;
    }

    public GoodsCommentAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentEntity.ListBean item) {
        helper.setText(R.id.nickName,item.getUsername());
        helper.setText(R.id.date,item.getCtime());
        helper.setText(R.id.content,item.getContent());

        RecyclerView recyclerView =helper.getView(R.id.recycleImg);
        // A fresh layout manager and image adapter are attached on every bind, so a recycled row
        // never keeps the previous review's images.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        CommentImgAdapter commentImgAdapter=new CommentImgAdapter(R.layout.item_goodscommentimg);
        recyclerView.setAdapter(commentImgAdapter);
        commentImgAdapter.setNewInstance(item.getImages_url());

        Glide.with(getContext())
                .load(item.getAvatar())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.avatar));

        commentImgAdapter.setOnItemClickListener(new OnItemClickListener() { //子项点击
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The review index comes from looking up item in the data list, not from the
                // holder; the listener must be set before an image is tapped.
                listener.position(getItemPosition(item),position);
            }
        });

        if (type==2){
            SimpleRatingBar ratingBar = (SimpleRatingBar) helper.getView(R.id.starBar);
            // Utils.getStar turns the score into the bar's grade, and the raw score is also shown
            // as text.
            ratingBar.setGrade(Utils.getStar(item.getGoods_score()));
            helper.setText(R.id.grade,""+item.getGoods_score());
        }
    }

    public void setImageListener(ImageListener listener) {
        this.listener = listener;
    }

    /**
     * position is the review's index in this adapter, index the tapped image within that review.
     */
    public interface ImageListener {
        void position(int position,int index);
    }
}
