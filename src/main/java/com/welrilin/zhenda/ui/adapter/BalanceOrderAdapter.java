/*
 * Shows balance history rows in one of two formats, chosen once by the type passed to the
 * constructor.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.BalanceOrderEntity;

public class BalanceOrderAdapter extends BaseQuickAdapter<BalanceOrderEntity, BaseViewHolder> {

    private int type;

    public BalanceOrderAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, BalanceOrderEntity s) {
        // Type 1 shows the type text, amount, time and cash status, with the amount coloured by
        // its sign.
        if (type == 1) {
            holder.setText(R.id.text, s.getType())
                    .setText(R.id.balance, s.getMoney())
                    .setText(R.id.date, s.getCtime())
                    .setText(R.id.status, s.getCash_status())
            ;
            // An amount starting with "-", such as "-20.00", uses color333, anything else
            // colorPrimary; both branches set a colour so a recycled row cannot keep the wrong
            // one.
            if (s.getMoney().startsWith("-")) {
                holder.setTextColor(R.id.balance, getContext().getColor(R.color.color333));
            } else {
                holder.setTextColor(R.id.balance, getContext().getColor(R.color.colorPrimary));
            }

        } else {
            // Any other type shows memo and prize, clears the status text and leaves the balance
            // colour untouched.
            holder.setText(R.id.text, s.getMemo())
                    .setText(R.id.balance, s.getPrize())
                    .setText(R.id.date, s.getCtime())
                    .setText(R.id.status, "");
        }

    }
}
