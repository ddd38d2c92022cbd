/*
 * Shows each ShowSizeEntity as a row whose text view carries its label and whose R.id.parentLine
 * background is painted with the entity's color string.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ShowSizeEntity;

public class GoodsSizeTitleAdapter extends BaseQuickAdapter<ShowSizeEntity, BaseViewHolder> {
    private int size;

    public GoodsSizeTitleAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShowSizeEntity item) {
        holder.setText(R.id.text, item.getText());
        // parseColor throws IllegalArgumentException for a string not in a form such as #RRGGBB or
        // #AARRGGBB, so a malformed color fails the bind.
        holder.setBackgroundColor(R.id.parentLine, Color.parseColor(item.getColor()));
    }

    public void setSize(int size) {
        this.size = size;
    }
}
