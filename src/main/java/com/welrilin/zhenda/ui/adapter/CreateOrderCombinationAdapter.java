/*
 * Binds goods rows for an order built from several products, choosing per item between a spec
 * selector and a quantity stepper depending on whether the product has a default spec description.
 * Plus, minus and spec-selector taps go to the adapter's child-click listener, and prices show two
 * decimals, with a promotion price taking over when present.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class CreateOrderCombinationAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    public CreateOrderCombinationAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.buyadd,R.id.buyreduce,R.id.specSelect);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        helper.setText(R.id.name,item.getName());


        Glide.with(getContext())
                .load(item.getProduct().getImage_path())
                .transform(new RoundedCorners(20))
                .into((ImageView) helper.getView(R.id.img));

        PriceView priceView = helper.getView(R.id.priceView);
        // getPrice is formatted directly as a number, so 8.5 shows as "8.50"; a promotion price
        // string such as "6" overrides it as "6.00".
        String priceText=String.format("%.2f", item.getPrice());
        if (!TextUtils.isEmpty(item.getPromotion_price()) && item.getPromotion_price()!=null){
            priceText=String.format("%.2f", Double.parseDouble(item.getPromotion_price()));
            helper.setText(R.id.couponAfterText,"券后价");
        }else {
            helper.setText(R.id.couponAfterText,"");
        }

        priceView.setMoneyText(priceText);

        //处理规格和固定数量
        if (item.getProduct().getDefault_spes_desc() != null){
            // With a default spec the row offers the spec selector and hides the stepper; the
            // count label appears only when nums is above zero, so 0 shows nothing and 2 shows
            // "2".
            helper.setGone(R.id.specSelect,false);
            helper.setGone(R.id.numsLine,true);
            if (item.getNums()>0){
                helper.setGone(R.id.nums,false);
            }else {
                helper.setGone(R.id.nums,true);
            }
            helper.setText(R.id.nums,""+ item.getNums());
        }else {
            // Without a default spec the stepper is shown and its input holds nums, while the spec
            // selector and count label are hidden.
            helper.setGone(R.id.numsLine,false);
            helper.setGone(R.id.specSelect,true);
            helper.setGone(R.id.nums,true);
            helper.setText(R.id.buyinput,""+item.getNums());
        }
    }
}
