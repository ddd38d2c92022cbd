/*
 * Binds each child category to a tile showing its name, with an image that Glide loads from the
 * item's URL into R.id.img.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsTypesEntity;

public class GoodsTypesChild2Adapter extends BaseQuickAdapter<GoodsTypesEntity.ChildBean, BaseViewHolder> {
    public GoodsTypesChild2Adapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypesEntity.ChildBean item) {
        holder.setText(R.id.title, item.getName());
        ImageView img = holder.getView(R.id.img);
        // Glide cancels any earlier request on the same ImageView, so a recycled tile does not
        // show an image that arrives late.
        Glide.with(getContext()).load(item.getImage_url()).into(img);
    }
}
