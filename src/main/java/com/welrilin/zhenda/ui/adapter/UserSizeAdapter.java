/*
 * Lists saved body-size profiles with height in cm, weight in kg and a name, and shows the
 * add-user control only on the last row.
 */
package com.welrilin.zhenda.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SizeListEntity;

public class UserSizeAdapter extends BaseQuickAdapter<SizeListEntity, BaseViewHolder> {
    public UserSizeAdapter(int layoutResId) {
        super(layoutResId);
        // Taps on edit and addUser reach the host through the base adapter's item-child click
        // listener.
        addChildClickViewIds(R.id.edit,R.id.addUser);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SizeListEntity item) {
        holder.setText(R.id.height,item.getHeight()+"cm");
        holder.setText(R.id.weight,item.getWeight()+"kg");
        holder.setText(R.id.name,item.getSize_name());

        // Only the final row shows addUser: with 3 profiles, index 2 shows it while 0 and 1 hide
        // it.
        if(getItemPosition(item)==getData().size()-1){
            holder.setGone(R.id.addUser,false);
        }else {
            holder.setGone(R.id.addUser,true);
        }

    }
}
