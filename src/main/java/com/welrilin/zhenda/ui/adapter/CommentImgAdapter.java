/*
 * Shows comment images from a list of URL strings, each loaded by Glide into the img view with 10
 * px rounded corners, with no child views registered for clicks.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;

public class CommentImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        Glide.with(getContext()).load(s).transform(new RoundedCorners(10)).into((ImageView) holder.getView(R.id.img));
    }
}
