/*
 * Renders one line of an order's goods: its name, spec text, quantity, image and price. The price
 * switches to the promotion price when one is present. The constructor flag chooses points or
 * currency formatting for every row.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CertEntity;

public class OrderGoodsAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    private final boolean isPointMall;
    public OrderGoodsAdapter(int res, boolean isPointMall) {
        super(res);
        this.isPointMall = isPointMall;
    }

    @Override
    protected void convert(BaseViewHolder holder, CertEntity.ListBean item) {
        String text = item.getProducts().getSpes_desc();
        // An empty or null spec description is shown as an empty string.
        if (TextUtils.isEmpty(item.getProducts().getSpes_desc())) {
            text = "";
        } else {
            text = text;
        }
        holder.setText(R.id.projectName, item.getProducts().getName());
        holder.setText(R.id.projectNums, text);
        holder.setText(R.id.Nums, "x" + item.getNums());
        Glide.with(getContext()).load(item.getProducts().getImage_path()).into((ImageView) holder.getView(R.id.img));
        // Prices are formatted to two decimals, so "12.5" shows as ￥12.50, or as 12.50积分 in points
        // mode.
        String price = isPointMall ? String.format("%.2f", Double.parseDouble(item.getProducts().getPrice()))+"积分" : "￥" + String.format("%.2f", Double.parseDouble(item.getProducts().getPrice()));
        if (TextUtils.isEmpty(item.getProducts().getPromotion_price())) {
            // Clearing the label matters because rows are recycled, and a previous item may have
            // set 券后价.
            holder.setText(R.id.couponAfterText, "");
        } else {
            price = isPointMall ?String.format("%.2f", Double.parseDouble(item.getProducts().getPromotion_price()))+"积分": "￥" + String.format("%.2f", Double.parseDouble(item.getProducts().getPromotion_price()));
            holder.setText(R.id.couponAfterText, "券后价");
        }
        holder.setText(R.id.price, price);
    }
}
