/*
 * Shows after-sales images with 4 px rounded corners, reading the URL from one of two fields of
 * the image bean.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AfterSalesDetailEntity;

public class AfterImgAdapter extends BaseQuickAdapter<AfterSalesDetailEntity.ImagesBean, BaseViewHolder> {

    /**
     * Defaults to 0; setType does not notify the adapter, so call it before the list binds.
     */
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public AfterImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AfterSalesDetailEntity.ImagesBean s) {
        // Type 1 loads getUrl; every other value, including the default 0, loads getImage_url.
        if (type==1){
            Glide.with(getContext()).load(s.getUrl()).transform(new RoundedCorners(4)).into((ImageView) baseViewHolder.getView(R.id.img));
        }else {
            Glide.with(getContext()).load(s.getImage_url()).transform(new RoundedCorners(4)).into((ImageView) baseViewHolder.getView(R.id.img));
        }

    }
}
