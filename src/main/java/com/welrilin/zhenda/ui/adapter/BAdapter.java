/*
 * Lists OnkeyEntity items, writing each mobile number into the name view of the caller's layout,
 * with no click views registered.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OnkeyEntity;

public class BAdapter extends BaseQuickAdapter<OnkeyEntity, BaseViewHolder> {

    public BAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OnkeyEntity s) {
        baseViewHolder.setText(R.id.name,s.getMobile());
    }
}
