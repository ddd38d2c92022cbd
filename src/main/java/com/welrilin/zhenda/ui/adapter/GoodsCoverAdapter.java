/*
 * Draws a strip of product thumbnails in which the item flagged as selected is larger and
 * outlined. convert resizes each cell and sets its stroke from isSelect, then loads the image,
 * while dip2px turns the dp sizes into pixels with the screen density.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.allen.library.shape.ShapeLinearLayout;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsDetailEntity;

public class GoodsCoverAdapter extends BaseQuickAdapter<GoodsDetailEntity, BaseViewHolder> {
    public GoodsCoverAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailEntity item) {
        ShapeLinearLayout shapeLinearLayout= helper.getView(R.id.parentLine);
        // The cell's parent must be a RelativeLayout, since the layout params are cast to
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shapeLinearLayout.getLayoutParams();

        // Selected cells are 64 dp with a #FFFFFF stroke, others 48 dp with a fully transparent
        // one; both use stroke width 1, so only the colour changes.
        if (item.isSelect()){
            layoutParams.width = dip2px(64);
            layoutParams.height = dip2px(64);
            shapeLinearLayout.getShapeBuilder()
                    .setShapeStrokeColor(Color.parseColor("#FFFFFF"))
                    .setShapeStrokeWidth(1)
                    .into(shapeLinearLayout);
        }else {
            layoutParams.width = dip2px(48);
            layoutParams.height = dip2px(48);
            shapeLinearLayout.getShapeBuilder()
                    .setShapeStrokeColor(Color.parseColor("#00000000"))
                    .setShapeStrokeWidth(1)
                    .into(shapeLinearLayout);
        }

        Glide.with(getContext())
                .load(item.getImage_url())
                .into((ImageView) helper.getView(R.id.img));
        // The size change takes effect only once the changed params are set back on the view.
        shapeLinearLayout.setLayoutParams(layoutParams);
    }

    public int dip2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 11 dp at density 1.5 gives 16.5 + 0.5 =
        // 17.0, so 17 rather than a truncated 16.
        return (int) (dp * scale + 0.5f);
    }
}
