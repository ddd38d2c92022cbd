/*
 * Styles category tabs by selection: a selected entry gets the asset font, a 20 dp size, dark text
 * and a visible R.id.view, while the others get sans-serif at 14 dp, lighter text and a hidden
 * R.id.view. Both branches set every one of these properties, so a recycled row never keeps the
 * previous item's styling.
 */
package com.welrilin.zhenda.ui.adapter;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsTypesEntity;

public class GoodsTypesAdapter extends BaseQuickAdapter<GoodsTypesEntity, BaseViewHolder> {
    public GoodsTypesAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypesEntity item) {
        holder.setText(R.id.text, item.getName());
        TextView tvText = holder.getView(R.id.text);
        if (item.isSelect()) {
            // The dimension comes back already in pixels, hence COMPLEX_UNIT_PX below; passing it
            // as sp would scale it a second time.
            int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_20);
            tvText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/ziti.ttf"));
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color222));
            holder.setGone(R.id.view, false);
        } else {
            int textSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp_14);
            tvText.setTypeface(Typeface.SANS_SERIF);
            tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            holder.setTextColor(R.id.text, getContext().getColor(R.color.color666));
            holder.setGone(R.id.view, true);
        }
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 14 sp at a scaledDensity of 1.75
     * is 24.5, then 25.0, giving 25.
     */
    protected int sp2px(float spValue) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
