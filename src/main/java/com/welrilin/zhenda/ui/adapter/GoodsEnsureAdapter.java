/*
 * Lists the GoodsEnsureBean entries of a goods detail, binding only each entry's name into a
 * single text view.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;

public class GoodsEnsureAdapter extends BaseQuickAdapter<GoodsDetailEntity.GoodsEnsureBean, BaseViewHolder> {
    public GoodsEnsureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEntity.GoodsEnsureBean item) {
        helper.setText(R.id.text,item.getName());

    }
}
