/*
 * Binds a grid of picked photos in which an item whose uri is null stands for the add slot instead
 * of a real picture. Both constructors register the add view and the delete view for child clicks,
 * so the host's child-click listener receives taps on either. The type given to the second
 * constructor, or 0 with the first, chooses how that add slot is drawn.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.util.GlideEngine;

public class AddImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {

    private int type;

    public AddImageAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.addImg, R.id.del);
    }

    public AddImageAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
        addChildClickViewIds(R.id.addImg, R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder holder, Photo s) {
        // With type 0 the add slot shows only the separate addImg view, while a real photo shows
        // img and del and hides addImg.
        if (type == 0) {
            if (s.uri != null) {
                holder.setGone(R.id.img, false);
                holder.setGone(R.id.addImg, true);
                holder.setGone(R.id.del, false);
                GlideEngine.getInstance().loadPhoto(getContext(), s.uri, (ImageView) holder.getView(R.id.img));
            } else {
                holder.setGone(R.id.img, true);
                holder.setGone(R.id.addImg, false);
                holder.setGone(R.id.del, true);
            }
        } else {
            // Any other type keeps addImg gone and img visible in every row, drawing the add slot
            // as the ic_addimg mipmap inside img itself.
            holder.setGone(R.id.addImg, true);
            holder.setGone(R.id.img, false);
            if (s.uri != null) {
                holder.setGone(R.id.del, false);
                GlideEngine.getInstance().loadPhoto(getContext(), s.uri, (ImageView) holder.getView(R.id.img));
            } else {
                holder.setGone(R.id.del, true);
                Glide.with(getContext()).load(R.mipmap.ic_addimg).into((ImageView) holder.getView(R.id.img));
            }
        }

    }
}
