/*
 * Binds one option chip in a product specification group: its name, a black border when it is the
 * default choice, and dark text only when stock is above zero. Clicks are wired by the parent
 * Specifcationsdapter.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Color;
import android.util.Log;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SpesDescJavaBean;

public class SpecifcationsChilddapter extends BaseQuickAdapter<SpesDescJavaBean.FenleiBean, BaseViewHolder> {

    int stock;

    public SpecifcationsChilddapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpesDescJavaBean.FenleiBean item) {
        holder.setText(R.id.text,item.getName());
        ShapeTextView textView = holder.getView(R.id.text);
        // is_default acts as the selected mark, so changing the chosen option means updating these
        // flags and binding again.
        if (item.getIs_default()){
            textView.getShapeBuilder()
                    .setShapeStrokeColor(Color.parseColor("#000000"))
                    .into(textView);
        }else{
            textView.getShapeBuilder()
                    .setShapeStrokeColor(Color.parseColor("#D8D8D8"))
                    .into(textView);
        }
        Log.e("xxxxxxxxx", "convert: " + item.getStock() );
        // A stock of 0 or less turns the text grey but does not disable the chip.
        if (item.getStock() > 0){
            holder.setTextColor(R.id.text,getContext().getColor(R.color.color222));
        }else{
            holder.setTextColor(R.id.text,getContext().getColor(R.color.color999));
        }

    }

    public void setDefultNums(int stock){
        this.stock = stock;
    }
}
