/*
 * Shows search strings with a delete control whose taps are routed to the item-child click
 * listener.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;

public class SearchAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int type = 0;

    /**
     * Uses the history layout; type 1 hides the delete control and any other value shows it.
     */
    public SearchAdapter(int type) {
        super(R.layout.item_historysearch);
        this.type = type;
        addChildClickViewIds(R.id.searchDel);
    }

    /**
     * Uses the keyword layout and leaves type at 0, so the delete control is always shown.
     */
    public SearchAdapter() {
        super(R.layout.item_keysearch);
        addChildClickViewIds(R.id.searchDel);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
            holder.setText(R.id.text, item);
             if (type == 1){
                 holder.setGone(R.id.searchDel, true);
             }else{
                 holder.setGone(R.id.searchDel, false);
             }

    }
}
