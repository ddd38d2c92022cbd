/*
 * Binds style choice chips whose text and border colour follow the entity's select flag. Only the
 * stroke is changed, so the fill comes from the layout.
 */
package com.welrilin.zhenda.ui.adapter;

import com.allen.library.shape.ShapeTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SizeSettingEntity;

public class SizeStyleAdapter extends BaseQuickAdapter<SizeSettingEntity.LikeStyleBean, BaseViewHolder> {

    public SizeStyleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SizeSettingEntity.LikeStyleBean item) {
        holder.setText(R.id.text,item.getName());
        ShapeTextView textView = holder.getView(R.id.text);
        // A selected chip uses the same dark colour for its text and border. An unselected chip
        // uses mid grey text and a light grey border, and both paths are set so recycled views are
        // reset.
        if (item.isSelect()){
            textView.setTextColor(getContext().getColor(R.color.color222));
            textView.getShapeBuilder()
                    .setShapeStrokeColor(getContext().getColor(R.color.color222))
                    .into(textView);
        }else{
            textView.setTextColor(getContext().getColor(R.color.color666));
            textView.getShapeBuilder()
                    .setShapeStrokeColor(getContext().getColor(R.color.d8d8d8))
                    .into(textView);
        }
    }
}
