/*
 * Lists coupons with name and validity, showing either a discount or a face value, and either a
 * status stamp or a use button whose taps reach the host's child-click listener.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CouponListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class Couponadapter extends BaseQuickAdapter<CouponListEntity.ListBean, BaseViewHolder> {

    public Couponadapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.use);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponListEntity.ListBean s) {
        holder.setText(R.id.name, s.getName())
                .setText(R.id.date, "有效期：" + s.getValidity());

        PriceView priceView = holder.getView(R.id.priceView);
        // is_new equal to 1 shows the discount and makes the price view INVISIBLE, so it keeps its
        // space; any other value shows the face value and hides both discount views.
        if (s.getIs_new() == 1) {
            priceView.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.zhekou, true);
            holder.setVisible(R.id.zhekouTv, true);
            holder.setText(R.id.zhekou, s.getDiscount());
        } else {

            priceView.setVisibility(View.VISIBLE);
            priceView.setMoneyText(s.getFace_value());
            holder.setVisible(R.id.zhekou, false);
            holder.setVisible(R.id.zhekouTv, false);
        }


        // Status 1 shows the use button and hides the stamp, while 2 and 3 hide the button and
        // show the stamp with a different mipmap each. Any other status changes neither view.
        switch (s.getStatus()) {
            case 1:
                holder.setGone(R.id.rightlogo, true);
                holder.setGone(R.id.use, false);
                break;
            case 2:
                holder.setGone(R.id.rightlogo, false);
                holder.setGone(R.id.use, true);
                holder.setBackgroundResource(R.id.rightlogo, R.mipmap.coupon_shiyong);
                break;
            case 3:
                holder.setGone(R.id.rightlogo, false);
                holder.setGone(R.id.use, true);
                holder.setBackgroundResource(R.id.rightlogo, R.mipmap.coupon_guoqi);
                break;
        }


    }
}
