/*
 * Shows product parameters as title and value pairs, one per row, taken straight from each
 * GoodsParamsEntity.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsParamsEntity;

public class GoodsParamsAdapter extends BaseQuickAdapter<GoodsParamsEntity, BaseViewHolder> {
    public GoodsParamsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsParamsEntity item) {
        helper.setText(R.id.title,item.getName());
        helper.setText(R.id.content,item.getValue());
    }
}
