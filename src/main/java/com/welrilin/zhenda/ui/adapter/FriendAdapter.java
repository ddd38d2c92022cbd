/*
 * Fills each item_friend row with a friend's nickname, creation time and mobile number, and loads
 * the avatar through Glide cropped to a circle.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.FriendEntity;

public class FriendAdapter extends BaseQuickAdapter<FriendEntity.ListBean, BaseViewHolder> {
    public FriendAdapter() {
        super(R.layout.item_friend);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendEntity.ListBean item) {
        helper.setText(R.id.name,item.getNickname());
        helper.setText(R.id.date,item.getCtime());
        helper.setText(R.id.mobile,item.getMobile());
        // Loading into the view replaces any earlier Glide request on it, so a recycled row
        // doesn't keep the previous friend's avatar.
        Glide.with(getContext()).load(item.getAvatar())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.img));

    }
}
