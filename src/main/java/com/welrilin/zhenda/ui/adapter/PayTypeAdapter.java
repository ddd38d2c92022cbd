/*
 * Binds each payment option row: its name, a checkbox that mirrors the item's check flag, a
 * balance line shown only for the balance method, and an icon chosen from the option's code.
 * Selection is read from the entity on every bind, so the tick only moves when an item's flag
 * changes and the row is bound again.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PaytypeEntity;

public class PayTypeAdapter extends BaseQuickAdapter<PaytypeEntity, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, PaytypeEntity item) {
        holder.setText(R.id.name,item.getName());
        CheckBox checkBox = holder.getView(R.id.checkbox);
        checkBox.setChecked(item.isCheck());

        // Both branches set the text and the visibility, so a recycled row that last showed the
        // balance option does not carry its amount into another method.
        if ("balancepay".equals(item.getCode())){
            holder.setText(R.id.balance,"(可用余额："+item.getBalance() +")");
            holder.setText(R.id.text,item.getBalance() + "");
            holder.setGone(R.id.balance,false);
            holder.setGone(R.id.text,false);
        }else{
            holder.setText(R.id.balance,"");
            holder.setText(R.id.text,"");
            holder.setGone(R.id.balance,true);
            holder.setGone(R.id.text,true);
        }

        //设置图标
        switch (item.getCode()) {
            case "alipay":
            case "llalipay":
            case "hjalipay":
            case "shanali":
            case "yeealipay":
                holder.setImageResource(R.id.img, R.mipmap.icon_zfbpay);
                break;
            case "wechatpay":
            case "llwxpay":
            case "hjwxpay":
            case "shanwx":
            case "yeewxpay":
                holder.setImageResource(R.id.img, R.mipmap.icon_wxpay);
                break;
            default:
                holder.setImageResource(R.id.img, R.mipmap.icon_pointpay);
                break;
        }
    }
}
