package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;

public class CopyrightImgAdapter extends BaseQuickAdapter<GoodsDetailEntity.CopyImgBean, BaseViewHolder> {
    public CopyrightImgAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.use);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoodsDetailEntity.CopyImgBean copyImgBean) {
        Glide.with(getContext()).load(copyImgBean.getImage_path()).into((ImageView) baseViewHolder.getView(R.id.img));
    }
}
