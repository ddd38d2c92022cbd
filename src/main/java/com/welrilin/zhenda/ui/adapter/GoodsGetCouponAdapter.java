/*
 * Lists coupons a user can claim, showing validity, name, and either a discount or a face value,
 * plus a claim button whose text and fill show whether it was already claimed. Taps on that button
 * reach the adapter's child-click listener, apart from the row click.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Color;
import android.view.View;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PromotionEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class GoodsGetCouponAdapter extends BaseQuickAdapter<PromotionEntity, BaseViewHolder> {
    public GoodsGetCouponAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.use);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionEntity item) {
        helper.setText(R.id.date,"有效期至"+item.getValidity());
        helper.setText(R.id.name,item.getName());

        PriceView priceView =helper.getView(R.id.priceView);
        ShapeTextView use= helper.getView(R.id.use);

        // When is_new is 1 the discount text replaces the price; INVISIBLE keeps the price view's
        // space so the row doesn't shift. Any other value shows the face value and hides both
        // discount views.
        if (item.getIs_new()==1){
            priceView.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.zhekou,true);
            helper.setVisible(R.id.zhekouTv,true);
            helper.setText(R.id.zhekou,item.getDiscount());
        }else {
            priceView.setVisibility(View.VISIBLE);
            priceView.setMoneyText(item.getFace_value());
            helper.setVisible(R.id.zhekou,false);
            helper.setVisible(R.id.zhekouTv,false);
        }

        //领取根据是否领过显示
        if (item.getIs_ling()==1){
            // is_ling 1 shows the claimed text on a #999999 fill; any other value shows the claim
            // text on #252525.
            use.setText("已领取");
            use.getShapeBuilder().setShapeSolidColor(Color.parseColor("#999999")).into(use);
        }else {
            use.setText("领取");
            use.getShapeBuilder().setShapeSolidColor(Color.parseColor("#252525")).into(use);
        }
    }
}
