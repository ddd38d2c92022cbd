/*
 * Binds goods cards for a product list: a shortened title, the sold count, a square image half the
 * screen wide and a two-decimal price. When a promotion price is present it is shown instead of
 * the regular price and the coupon marker is made visible. A listener for loading more data can be
 * stored through setMoreListener.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {
    private OnMoreDataListener moreDataListener;
    private int screenWidth;
    public GoodsAdapter(int layoutResId) {
        super(layoutResId);

    }
    @Override
    protected void convert(BaseViewHolder helper, GoodsListEntity item) {
        String title=item.getName();
        // Titles over ten characters are cut to the first ten plus "...", so a 12-character name
        // shows 10 characters and the ellipsis.
        if (title.length()>10){
            helper.setText(R.id.title,title.substring(0,10)+"...");
        }else {
            helper.setText(R.id.title,title);
        }

        helper.setText(R.id.saleNums,"已售"+item.getBuy_count()+"件");

        ImageView view= (ImageView) helper.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        view.setLayoutParams(layoutParams);
        int widthPixels= getContext().getResources().getDisplayMetrics().widthPixels;


        PriceView priceView = helper.getView(R.id.priceView);

        // The image becomes a square half the display width, e.g. 540 by 540 pixels on a
        // 1080-pixel-wide screen.
        layoutParams.width = widthPixels / 2;
        layoutParams.height =widthPixels / 2;


        view.setLayoutParams(layoutParams);
        Glide.with(getContext())
                .load(item.getImage_url())
                .into(view);


        double price;
        // A non-empty promotion price must parse as a number; it replaces getPrice and shows the
        // coupon marker, otherwise the marker is hidden.
        if (!TextUtils.isEmpty(item.getPromotion_price())){
            helper.setGone(R.id.couponPrice,false);
            price=Double.parseDouble(item.getPromotion_price());
        }else {
            helper.setGone(R.id.couponPrice,true);
            price=item.getPrice();
        }

        priceView.setMoneyText(String.format("%.2f", price));

    }

    /**
     * Callback with a single getDatas method; the adapter only stores it through setMoreListener.
     */
    public interface OnMoreDataListener {
        void getDatas();
    }

    public void setMoreListener(OnMoreDataListener listener) {
        moreDataListener =listener;
    }
}
