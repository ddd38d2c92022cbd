/*
 * Shows one row per OnkeyEntity with its mobile number in the name view, using the caller's layout
 * and no child views registered for clicks.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OnkeyEntity;

public class AfterCreateAdapter extends BaseQuickAdapter<OnkeyEntity, BaseViewHolder> {

    public AfterCreateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, OnkeyEntity onkeyEntity) {
        holder.setText(R.id.name, onkeyEntity.getMobile());
    }
}
