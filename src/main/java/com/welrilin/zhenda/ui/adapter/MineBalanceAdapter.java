/*
 * Lays out balance cards in a grid, giving each card an equal share of the screen width. By
 * status, each card shows either a formatted income amount or the ll_mine block. The column count
 * defaults to 4 and can be changed through setColumnCount before binding.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.MineBalanceEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class MineBalanceAdapter extends BaseQuickAdapter<MineBalanceEntity, BaseViewHolder> {
    private int columnCount = 4; // 动态设置列数
    public MineBalanceAdapter(int res) {
        super(res);
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    @Override
    protected void convert(BaseViewHolder holder, MineBalanceEntity item) {
        View view = holder.getView(R.id.itemView);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // 设置宽度为屏幕宽度的 1/columnCount
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) layoutParams;
            // Integer division: a 1080 px screen over 4 columns gives 270 px each, while over 7
            // columns it gives 154 px with 2 px left over. A column count of 0 throws
            // ArithmeticException.
            params.width = ScreenUtils.getScreenWidth() / columnCount;
            view.setLayoutParams(params);
        }
        PriceView incomeView = holder.getView(R.id.incomeView);
        View llMine = holder.getView(R.id.ll_mine);
        View tvZhang = holder.getView(R.id.tv_zhang);
        TextView couponView = holder.getView(R.id.couponView);
        TextView tvName = holder.getView(R.id.tv_name);
        // Status 1 shows only the income view; any other status shows ll_mine instead.
        if (item.getStatus() == 1) {
            incomeView.setVisibility(View.VISIBLE);
            llMine.setVisibility(View.GONE);
        } else {
            incomeView.setVisibility(View.GONE);
            llMine.setVisibility(View.VISIBLE);
            // Only status 3 hides tv_zhang; other statuses show it again, so a recycled view is
            // reset.
            if (item.getStatus()==3){
                tvZhang.setVisibility(View.GONE);
            } else {
                tvZhang.setVisibility(View.VISIBLE);
            }
        }
        // The income view and the coupon text are both filled whatever the status. The income must
        // parse as a number; for example, "3.456" is shown as 3.46.
        incomeView.setMoneyText(String.format("%.2f",Double.parseDouble(item.getAdvance_income())));
        couponView.setText(item.getAdvance_income());
        tvName.setText(item.getName());
    }

    private MineBalanceAdapter.OnMoreDataListener moreDataListener;
    public interface OnMoreDataListener {
        public void getDatas();
    }
    public void setMoreListener(MineBalanceAdapter.OnMoreDataListener moreListener) {
        this.moreDataListener = moreListener;
    }
}
