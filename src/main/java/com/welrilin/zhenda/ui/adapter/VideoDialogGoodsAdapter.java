/*
 * Shows each goods entry as its product image with slightly rounded corners, plus the goods name.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;

public class VideoDialogGoodsAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public VideoDialogGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodsListEntity goodsListEntity) {
        // The image path comes from the entry's nested product, not the goods entry itself;
        // RoundedCorners takes its radius in pixels, so 2 rounds the corners only slightly.
        Glide.with(getContext())
                .load(goodsListEntity.getProduct().getImage_path())
                .transform(new RoundedCorners(2))
                .into((ImageView) holder.getView(R.id.img));

       holder.setText(R.id.goodsName,goodsListEntity.getName());

    }
}
