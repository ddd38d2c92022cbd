/*
 * Binds each KeFuListEntity to a row of the layout given to the constructor: the nickname as text,
 * the image loaded by Glide as a circle, and an unread badge. That layout must hold
 * tv_session_name, iv_head_photo and tv_unread_num.
 */
package com.welrilin.zhenda.model;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;

public class KFAdapter extends BaseQuickAdapter<KeFuListEntity, BaseViewHolder> {

    public KFAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, KeFuListEntity keFuListBean) {
        baseViewHolder.setText(R.id.tv_session_name, keFuListBean.getNickname());
        Glide.with(getContext())
                .load(keFuListBean.getImage())
                .circleCrop()
                .into((ImageView) baseViewHolder.getView(R.id.iv_head_photo));

        // Both branches set visibility because rows are reused, so a zero count hides the badge
        // left from an earlier item.
        if (keFuListBean.getUnRead() == 0) {
            baseViewHolder.setVisible(R.id.tv_unread_num, false);
        } else {
            baseViewHolder.setVisible(R.id.tv_unread_num, true);
            baseViewHolder.setText(R.id.tv_unread_num, keFuListBean.getUnRead()+"");
        }

    }
}
