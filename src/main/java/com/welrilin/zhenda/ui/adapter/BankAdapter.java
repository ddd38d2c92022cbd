/*
 * Lists bank cards with bank name, card number, card type and the bank logo loaded by Glide from
 * the entity's logo path.
 */
package com.welrilin.zhenda.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BankEntity;

public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankAdapter(int layoutResId) {
        super(layoutResId);
        // Only the delete view is registered, so it is the one child view whose taps reach the
        // host's child-click listener.
        addChildClickViewIds(R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder holder, BankEntity bankEntity) {
        holder.setText(R.id.name,bankEntity.getBank_name());
        holder.setText(R.id.cardNums,bankEntity.getCard_number());
        holder.setText(R.id.type,bankEntity.getCard_type());
        Glide.with(getContext()).load(bankEntity.getBank_logo()).into((ImageView) holder.getView(R.id.logo));
    }
}
