/*
 * Binds each string in the adapter's list to the R.id.text view of the row layout passed to the
 * constructor, one string per row.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;

public class GoodsSizeChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsSizeChildAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
    }
}
