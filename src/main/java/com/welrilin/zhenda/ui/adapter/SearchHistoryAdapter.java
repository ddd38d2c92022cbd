/*
 * Lists saved search keywords in the history layout with the delete control always visible. Taps
 * on that control reach the item-child click listener set on this adapter.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SearchHistoryEntity;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryEntity, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_historysearch);
         addChildClickViewIds(R.id.searchDel);
    }

    @Override
    protected void convert(BaseViewHolder holder, SearchHistoryEntity item) {
        holder.setText(R.id.text,item.getKeywords());
        holder.setGone(R.id.searchDel, false);
    }
}
