/*
 * Binds the goods lines inside an order, with three display modes chosen by the type passed to the
 * constructor. Type 0 shows the price, type 1 adds the after-sales status in a tappable view, and
 * type 2 shows a PriceView and a checkbox that mirrors each item's select flag. In types 0 and 1
 * the source set through getSource decides whether the price reads as points or in yuan.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderGoodsItemsEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class GoodsOrderChildAdapter extends BaseQuickAdapter<OrderGoodsItemsEntity, BaseViewHolder> {
    /**
     * Set only by the two-argument constructor; the one-argument form leaves it 0, the plain price
     * mode.
     */
    private int type;
    private boolean after;
    private String text;
    private double point;
    /**
     * Defaults to 0, so prices carry the yuan sign unless getSource(4) was called before binding.
     */
    private int source;
    public GoodsOrderChildAdapter(int layoutResId,int type) {
        super(layoutResId);
        this.type=type;
        addChildClickViewIds(R.id.afterStatus);
    }

    public void setAfter(boolean after,String text) {
        this.after = after;
        this.text=text;
    }

    /**
     * Stores source for later binds; rows already drawn keep their old price text until rebound.
     */
    public void getSource(int source) {
        this.source = source;
    }

    public GoodsOrderChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setPoint(double point) {
        this.point = point;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsItemsEntity item) {
        helper.setText(R.id.projectName,item.getName())
                .setText(R.id.projectnSum,"X"+item.getNums());

        // A null or empty addon clears the text so a recycled row does not show the previous
        // item's addon.
        helper.setText(R.id.addon,!TextUtils.isEmpty(item.getAddon())?item.getAddon():"");

        Log.i("dql", "item.getSource()===" + item.getSource());


        Glide.with(getContext())
                .load(item.getImage_url())
                .transform(new RoundedCorners(4))
                .into((ImageView) helper.getView(R.id.img));

        // A type outside 0 to 2 matches no case, so no price is written for the row.
        switch (type){
            case 0:
                // Source 4 appends the points suffix, e.g. price 120 shows "120积分"; any other
                // source prefixes "￥", giving "￥120".
                if (source == 4){
                    helper.setText(R.id.projectPrice,item.getPrice()+"积分");
                }else {
                    helper.setText(R.id.projectPrice,"￥"+item.getPrice());
                }

                break;
            case 1:
                //售后
                if (source == 4){
                    helper.setText(R.id.projectPrice,item.getPrice()+"积分");
                }else {
                    helper.setText(R.id.projectPrice,"￥"+item.getPrice());
                }
                // Only this mode fills the after-sales status, the view registered for child
                // clicks in the constructor.
                helper.setText(R.id.afterStatus,item.getAfter_sales_status());
                break;
            case 2:
                //售后
                PriceView priceView=helper.getView(R.id.priceView);
                priceView.setMoneyText(item.getPrice());
                // The checkbox is reset from item.isSelect on every bind, so a toggle must be
                // written back to the item to survive recycling.
                CheckBox checkBox = (CheckBox)helper.getView(R.id.checkbox);
                checkBox.setChecked(item.isSelect());

                break;
        }

    }
}
