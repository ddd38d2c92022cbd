/*
 * Lists measurement entries by name and value in cm, and shows a no-data view in place of the
 * value when it is empty.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MinutiaBean;

public class UserSizeChildAdapter extends BaseQuickAdapter<MinutiaBean, BaseViewHolder> {
    public UserSizeChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MinutiaBean item) {

        holder.setText(R.id.name,item.getDimension_name());
        // The cm text is set even for an empty value, but the check below hides it in that case.
        holder.setText(R.id.size,item.getValue()+"cm");
        // TextUtils.isEmpty treats both null and an empty string as empty, so either one shows
        // noData and hides size.
        if(TextUtils.isEmpty(item.getValue())){
            holder.setGone(R.id.noData,false);
            holder.setGone(R.id.size,true);
        }else{
            holder.setGone(R.id.noData,true);
            holder.setGone(R.id.size,false);
        }

    }
}
