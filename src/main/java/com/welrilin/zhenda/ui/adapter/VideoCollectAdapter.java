/*
 * Shows each collected post as its cover image, with the launcher icon as placeholder, and its
 * like count as text.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PostListEntity;

public class VideoCollectAdapter extends BaseQuickAdapter<PostListEntity, BaseViewHolder> {
    public VideoCollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PostListEntity item) {
        // The count is appended to an empty string so setText receives text rather than an int,
        // which it would read as a string resource id.
        holder.setText(R.id.text,item.getUp_cnt()+"");
        Glide.with(getContext()).load(item.getCover()).placeholder(R.mipmap.ic_launcher).into((ImageView) holder.getView(R.id.img));
    }
}
