/*
 * Lists report entries by title only, writing each ReportListEntity's title into a single text
 * view.
 */
package com.welrilin.zhenda.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ReportListEntity;

public class GoodsReportAdapter extends BaseQuickAdapter<ReportListEntity, BaseViewHolder> {
    public GoodsReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportListEntity item) {
        helper.setText(R.id.text,item.getTitle());
    }
}
