/*
 * Binds report reason chips whose look follows the entity's select flag. A selected chip is
 * dark-filled with white text, and an unselected one is white with a light grey border and dark
 * text.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Color;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ReportListEntity;

public class ReportListAdapter extends BaseQuickAdapter<ReportListEntity, BaseViewHolder> {

    public ReportListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportListEntity item) {
        holder.setText(R.id.text,item.getTitle());
        ShapeTextView textView = holder.getView(R.id.text);
        // Text colour, fill and stroke are set on both paths, so a recycled chip never keeps the
        // previous item's selected look.
        if (item.isSelect()){
            holder.setTextColor(R.id.text, Color.parseColor("#ffffff"));
            textView.getShapeBuilder()
                    .setShapeSolidColor(Color.parseColor("#FF2E2E2E"))
                    .setShapeStrokeColor(Color.parseColor("#FF2E2E2E"))
                    .into(textView);
        }else{
            holder.setTextColor(R.id.text, Color.parseColor("#222222"));
            textView.getShapeBuilder()
                    .setShapeSolidColor(Color.parseColor("#FFFFFF"))
                    .setShapeStrokeColor(Color.parseColor("#FFD8D8D8"))
                    .into(textView);
        }
    }
}
