/*
 * Lists favourited goods: the name comes from the favourite entry itself, while the price and
 * image come from its nested goods object.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.CollectGoodsListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class GoodsCollectAdapter extends BaseQuickAdapter<CollectGoodsListEntity.ListBean, BaseViewHolder> {
    public GoodsCollectAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectGoodsListEntity.ListBean item) {
        helper.setText(R.id.name,item.getGoods_name());

        PriceView priceView=helper.getView(R.id.priceView);
        // The price text is passed through as given, without the two-decimal formatting the other
        // goods adapters apply; getGoods must be non-null here.
        priceView.setMoneyText(item.getGoods().getPrice());
        Glide.with(getContext())
                .load(item.getGoods().getImage_url())
                .into((ImageView) helper.getView(R.id.img));
    }
}
