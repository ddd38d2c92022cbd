/*
 * Lists after-sales requests. Each row shows the order number, type text, status text, the refund
 * amount in a PriceView and a nested list of the request's goods. Tapping any goods row in that
 * nested list reports the position of the whole after-sales entry to the listener set through
 * setCancleListener.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AfterSalesListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class AfterSaleAdapter extends BaseQuickAdapter<AfterSalesListEntity.ListBean, BaseViewHolder> {

    private double point;
    private int type;

    public AfterSaleAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    public AfterSaleAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPoint(double point) {
        this.point = point;
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterSalesListEntity.ListBean s) {
        holder.setText(R.id.orderId, "订单编号:" + s.getOrder_id())
                .setText(R.id.orderStatus, s.getType_str())
                .setText(R.id.afterStatus, s.getStatus_str())
        ;
        PriceView priceView = holder.getView(R.id.priceView);
        priceView.setMoneyText(s.getRefund());

        RecyclerView recycle = holder.getView(R.id.recycle);
        // A new child adapter and layout manager are built on every bind, so the nested list shows
        // exactly this entry's items; setAfter hands it the status text before the items arrive.
        GoodsOrderChildAdapter goodsOrderChildAdapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild2);
        goodsOrderChildAdapter.setAfter(true, s.getStatus_str());
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(goodsOrderChildAdapter);

        goodsOrderChildAdapter.setNewInstance(s.getItems());

        goodsOrderChildAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (cancle != null) {
                    // getItemPosition(s) finds the entry in this outer adapter at tap time, so the
                    // index reported is the after-sales row, not the goods position passed to
                    // onItemClick.
                    cancle.click(getItemPosition(s));
                }
            }
        });


    }

    /**
     * Stays null until setCancleListener is called, and goods taps before then do nothing.
     */
    private Cancle cancle;

    public void setCancleListener(Cancle c) {
        this.cancle = c;
    }

    /**
     * Receives the outer list position of the after-sales entry whose goods were tapped.
     */
    public interface Cancle {
        void click(int p);
    }
}
