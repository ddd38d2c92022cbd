/*
 * Binds each order: its number, status text and amount, action buttons chosen by its unified
 * status, a nested list of its goods and, while time remains, a countdown. Button taps reach the
 * base adapter's child-click listener. Taps in the nested list and the countdown's end call the
 * Cancle callback, which must be set through setCancleListener before either can fire.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.OrderListEntity;
import com.welrilin.zhenda.ui.view.PriceView;

public class OrderListAdapter extends BaseQuickAdapter<OrderListEntity.ListBean, BaseViewHolder> {
    public OrderListAdapter(int res) {
        super(res);
        // Registering these ids sends taps on them to the item-child click listener along with the
        // row position, so the caller tells the actions apart by view id.
        addChildClickViewIds(R.id.buyAgain, R.id.cancel, R.id.shouHuo, R.id.pay, R.id.pingjia, R.id.del);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderListEntity.ListBean item) {
        holder.setText(R.id.orderId, "订单编号:" + item.getOrder_id())
                .setText(R.id.orderStatus, item.getStatus_text());
        PriceView priceView = holder.getView(R.id.priceView);
        // For source 4 the money prefix is removed and 积分 is appended to the amount.
        if (item.getSource() == 4) {
            priceView.setPrefixText("");
            priceView.setMoneyText(item.getOrder_amount() + "积分");
        } else {
            priceView.setMoneyText(item.getOrder_amount());
        }
        // Each listed status sets the visibility of all six buttons and payLine and picks the pay
        // label; any other status value changes none of them.
        switch (item.getUnified_status()) {
            // Status 1 shows only cancel and pay, and labels the amount 应付 instead of 实付.
            case 1:
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.buyAgain, true);
                holder.setGone(R.id.cancel, false);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, false);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, false);
                holder.setText(R.id.payText, "应付");
                break;
            // Status 2 hides every action button.
            case 2:
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.buyAgain, true);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, false);
                holder.setText(R.id.payText, "实付");
                break;
            // Status 3 shows only shouHuo.
            case 3:
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.buyAgain, true);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, false);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, false);
                holder.setText(R.id.payText, "实付");
                break;
            // Status 4 shows buyAgain and pingjia, though pingjia is decided again by can_comment
            // below.
            case 4:
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.buyAgain, false);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, false);
                holder.setGone(R.id.payLine, false);
                holder.setText(R.id.payText, "实付");
                break;
            // Statuses 5 and 6 share one branch that shows only buyAgain.
            case 5:
            case 6:
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.buyAgain, false);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, false);
                holder.setText(R.id.payText, "实付");
                break;
            // Status 7 shows del and buyAgain and hides payLine.
            case 7:
                holder.setGone(R.id.del, false);
                holder.setGone(R.id.buyAgain, false);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, true);
                holder.setText(R.id.payText, "实付");
                break;
            // Status 12 hides every button and payLine.
            case 12:
                holder.setGone(R.id.buyAgain, true);
                holder.setGone(R.id.del, true);
                holder.setGone(R.id.cancel, true);
                holder.setGone(R.id.shouHuo, true);
                holder.setGone(R.id.pay, true);
                holder.setGone(R.id.pingjia, true);
                holder.setGone(R.id.payLine, true);
                holder.setText(R.id.payText, "实付");
                break;
        }
        // This runs after the switch, so can_comment alone decides pingjia: status 4 with
        // can_comment 0 ends with pingjia hidden, and status 2 with can_comment 1 shows it.
        if (item.getCan_comment() == 1) {
            holder.setGone(R.id.pingjia, false);
        } else {
            holder.setGone(R.id.pingjia, true);
        }
        RecyclerView recyclerView = holder.getView(R.id.recycle);
        // A new child adapter is built on every bind and is given the order's source along with
        // its items.
        GoodsOrderChildAdapter adapter = new GoodsOrderChildAdapter(R.layout.item_projectorderchild);
        adapter.getSource(item.getSource());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setNewInstance(item.getItems());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A tap on any goods row reports the outer order's position, found by looking the
                // order up in this adapter's current data.
                cancle.click(getItemPosition(item));
            }
        });
        // The remaining time is multiplied by 1000 for the countdown's millisecond input, so 90
        // becomes 90000 ms.
        if (item.getRemaining_time() > 0) {
            CountdownView countdownView = holder.getView(R.id.countdownView);
            countdownView.setVisibility(View.VISIBLE);
            countdownView.start(item.getRemaining_time() * 1000);
            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // When the countdown ends, it hides itself and asks the callback to refresh.
                    countdownView.setVisibility(View.GONE);
                    cancle.refresh();
                }
            });
            holder.setGone(R.id.countdownLine, false);
        } else {
            // With no time remaining, the whole countdown line is hidden.
            holder.setGone(R.id.countdownLine, true);
        }
    }

    private Cancle cancle;

    public interface Cancle {
        void click(int position);

        void refresh();
    }

    public void setCancleListener(Cancle mcancle) {
        this.cancle = mcancle;
    }
}
