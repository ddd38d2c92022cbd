/*
 * Binds points-mall goods cells: a square image loaded by Glide from the item's URL, the goods
 * name, and the price followed by the word for points.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsListEntity;
import com.welrilin.zhenda.util.ViewUtil;

public class PointsMallAdapter extends BaseQuickAdapter<GoodsListEntity, BaseViewHolder> {

    public PointsMallAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsListEntity item) {
        ImageView img = holder.getView(R.id.img);
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // The side is one fifth of the screen width minus dp2px(30); on a 1080-pixel-wide screen
        // that is 216 pixels less that value. Height takes the same number so the image stays
        // square.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels/5 - ViewUtil.dp2px(getContext(),30);
        layoutParams.height = getContext().getResources().getDisplayMetrics().widthPixels/5 - ViewUtil.dp2px(getContext(),30);
       img.setLayoutParams(layoutParams);
        Glide.with(getContext()).load(item.getImage_url()).into(img);
        holder.setText(R.id.title,item.getName());
        holder.setText(R.id.tv_poins,item.getPrice() + "积分");
    }
}
