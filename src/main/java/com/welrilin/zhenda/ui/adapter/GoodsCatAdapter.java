/*
 * Shows each goods category as a name and a Glide-loaded image, with no click views registered
 * here.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MainGoodsListEntity;

public class GoodsCatAdapter extends BaseQuickAdapter<MainGoodsListEntity.GoodsCatBean, BaseViewHolder> {
    public GoodsCatAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainGoodsListEntity.GoodsCatBean item) {
        helper.setText(R.id.text,item.getName());

        // The image URL goes straight to Glide; the layout given to the constructor must hold an
        // ImageView with this id.
        Glide.with(getContext())
                .load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.img));
    }
}
