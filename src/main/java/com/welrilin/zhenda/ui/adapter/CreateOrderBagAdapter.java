/*
 * Binds each cart line (a product with a chosen quantity) into an order-confirmation row, showing
 * its name, rounded image, quantity stepper, spec text and a two-decimal price. Taps on the plus,
 * minus and spec views go to whoever registers a child-click listener on the adapter.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class CreateOrderBagAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    public CreateOrderBagAdapter(int layoutResId) {
        super(layoutResId);
        // Clicks on these three views reach the adapter's child-click listener instead of the row
        // click.
        addChildClickViewIds(R.id.buyadd,R.id.buyreduce,R.id.guige);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertEntity.ListBean item ) {
        helper.setText(R.id.name,item.getProducts().getName());
        helper.setText(R.id.buyinput,item.getNums()+"");
        Glide.with(getContext())
                .load(item.getProducts().getImage_path())
                .transform(new RoundedCorners(20))
                .into((ImageView) helper.getView(R.id.img));

        PriceView priceView = helper.getView(R.id.priceView);
        //显示数量加减，隐藏规格选择
        helper.setGone(R.id.numsLine,false);
        helper.setGone(R.id.specSelect,true);
        helper.setGone(R.id.nums,true);
        helper.setText(R.id.guige,item.getProducts().getSpes_desc());

        // The spec label is hidden when the description is null or empty, so rows without a spec
        // take no space.
        if (!TextUtils.isEmpty(item.getProducts().getSpes_desc())){
            helper.setGone(R.id.guige,false);
        }else {
            helper.setGone(R.id.guige,true);
        }

        // The price string must parse as a number or parseDouble throws; for example "12.5"
        // becomes "12.50".
        String priceText=String.format("%.2f", Double.parseDouble(item.getProducts().getPrice()));
        // A non-empty promotion price replaces the normal price and adds the after-coupon label;
        // an empty one clears the label so a recycled row doesn't keep it.
        if (!TextUtils.isEmpty(item.getProducts().getPromotion_price())){
            priceText=String.format("%.2f", Double.parseDouble(item.getProducts().getPromotion_price()));
            helper.setText(R.id.couponAfterText,"券后价");
        }else {
            helper.setText(R.id.couponAfterText,"");
        }

        priceView.setMoneyText(priceText);
    }
}
