/*
 * Binds saved delivery addresses with name, mobile and the area name joined directly to the street
 * address with no separator. Taps on the edit, delete and checkbox views reach the host's
 * child-click listener.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderAddressEntity;

public class AddressAdapter extends BaseQuickAdapter<OrderAddressEntity, BaseViewHolder> {
    public AddressAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.edit,R.id.del,R.id.checkbox);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderAddressEntity orderAddressEntity) {
        holder.setText(R.id.name,orderAddressEntity.getName());
        holder.setText(R.id.address,orderAddressEntity.getArea_name()+orderAddressEntity.getAddress());
        holder.setText(R.id.mobile,orderAddressEntity.getMobile());
        CheckBox checkBox = holder.getView(R.id.checkbox);
        // Only is_def equal to 1 marks the default row; any other value unchecks the box and swaps
        // its label, so a recycled row never keeps the previous item's state.
        if (orderAddressEntity.getIs_def()==1){
            checkBox.setChecked(true);
            checkBox.setText("当前默认地址");
        }else {
            checkBox.setChecked(false);
            checkBox.setText("默认地址");
        }
    }
}
