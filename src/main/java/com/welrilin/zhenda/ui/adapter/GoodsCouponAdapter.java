/*
 * Shows each promotion as a single coupon name line; nothing else of the entity is bound.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PromotionEntity;

public class GoodsCouponAdapter extends BaseQuickAdapter<PromotionEntity, BaseViewHolder> {
    public GoodsCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionEntity item) {
        helper.setText(R.id.couponName,item.getName());

    }
}
