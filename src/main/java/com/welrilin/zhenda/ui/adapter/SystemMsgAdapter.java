/*
 * Binds system message rows with the message content and its creation time, shown as the entity
 * returns them.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SystemMsgEntity;

public class SystemMsgAdapter extends BaseQuickAdapter<SystemMsgEntity.ListBean, BaseViewHolder> {

    public SystemMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, SystemMsgEntity.ListBean item) {
        holder.setText(R.id.content,item.getContent());
        holder.setText(R.id.date,item.getCtime());
    }
}
