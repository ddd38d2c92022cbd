/*
 * Shows goods cards with a name, an optional sales count, an image and a price, and marks each
 * card whose image URL is in a selected list supplied by the caller. Setting that list redraws
 * every row, so the marks follow it.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.util.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

public class GoodsaiAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    //选中的图片列表
    private List<String> selectedUrls = new ArrayList<>();
    
    //设置选中的图片列表
    public void setSelectedUrls(List<String> urls) {
        // Keeps the caller's list itself, so later edits to that list show only after the next
        // rebind.
        this.selectedUrls = urls;
        notifyDataSetChanged();
    }

    public GoodsaiAdapter(int res) {
        super(res);
    }

    @Override 
    protected void convert(BaseViewHolder holder, GoodsListEntity item) {
        holder.setText(R.id.titleAi, item.getName());

        // 显示销量
        if (MMKVUtil.get().getInt("saleNums") == 1) {
            holder.setText(R.id.saleNumsAi, "已售" + item.getBuy_count() + "件");
        } else {
            holder.setText(R.id.saleNumsAi, "");
        }

        // 加载商品图片
        Glide.with(getContext()).load(item.getImage_url()).into((ImageView) holder.getView(R.id.imgAi));

        // 设置价格
        PriceView priceView = holder.getView(R.id.priceViewAi);
        double price;
        // A non-empty promotion price takes precedence over the regular price and also reveals
        // couponPriceAi; it must parse as a number.
        if (!TextUtils.isEmpty(item.getPromotion_price())) {
            holder.setGone(R.id.couponPriceAi, false);
            price = Double.parseDouble(item.getPromotion_price());
        } else {
            holder.setGone(R.id.couponPriceAi, true);
            price = item.getPrice();
        }
        // For example, 59.9 is shown as 59.90.
        priceView.setMoneyText(String.format("%.2f", price));
        
        // 检查图片是否在选中列表中
        TextView tryOnFlag = holder.getView(R.id.tryOnFlag);
        // Matching is done by equal image URL strings.
        if (selectedUrls.contains(item.getImage_url())) {
            // 已选中，显示标记
            tryOnFlag.setVisibility(View.VISIBLE);
        } else {
            // 未选中，隐藏标记
            tryOnFlag.setVisibility(View.GONE);
        }
    }

    private OnMoreDataListener moreDataListener;

    public interface OnMoreDataListener {
        public void getDatas();
    }

    public void setMoreListener(OnMoreDataListener moreListener) {
        this.moreDataListener = moreListener;
    }
}
