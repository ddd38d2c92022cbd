/*
 * Renders a timeline of logistics entries. Each entry's time string is split at a space into a
 * date part and a clock part. The date shows as 今天 or 昨天 when it matches DateUtils' today or
 * yesterday, and otherwise without its first five characters. Row 0 gets the red marker and dark
 * text, and the last row hides view3.
 */
package com.welrilin.zhenda.ui.adapter;

import android.util.Log;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.LogisticsEntiy;
import com.welrilin.zhenda.util.DateUtils;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntiy.InfoBean.DataBean, BaseViewHolder> {
    public LogisticsAdapter(int res, @Nullable List<LogisticsEntiy.InfoBean.DataBean> data) {
        super(res, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LogisticsEntiy.InfoBean.DataBean item) {
        holder.setText(R.id.content, item.getContext());
        // The time must hold a date part and a clock part separated by a space; without one,
        // split[1] throws ArrayIndexOutOfBoundsException.
        String[] split = item.getTime().split(" ");
        Log.e("333333", "convert: " + DateUtils.getYesToDay());
        String time;
        // A match requires DateUtils to produce dates in the same text format as the entry's date
        // part.
        if (DateUtils.getYearMonthDay(System.currentTimeMillis()).equals(split[0])) {
            time = "今天";
        } else if (DateUtils.getYesToDay().equals(split[0])) {
            time = "昨天";
        } else {
            // Drops the first five characters, which for a year-month-day date written with dashes
            // leaves only the month and day.
            time = split[0].substring(5);
        }
        holder.setText(R.id.date, time);
        holder.setText(R.id.date1, split[1]);
        // Each branch sets the marker, all three text colors and view1, so a recycled row is fully
        // reset.
        if (getItemPosition(item) == 0) {
            holder.setBackgroundResource(R.id.view2, R.drawable.view_redround);
            holder.setTextColor(R.id.content, getContext().getColor(R.color.color222));
            holder.setTextColor(R.id.date, getContext().getColor(R.color.color222));
            holder.setTextColor(R.id.date1, getContext().getColor(R.color.color222));
            holder.setVisible(R.id.view1, false);
        } else {
            holder.setBackgroundResource(R.id.view2, R.drawable.view_eeeround);
            holder.setVisible(R.id.view1, true);
            holder.setTextColor(R.id.content, getContext().getColor(R.color.color999));
            holder.setTextColor(R.id.date, getContext().getColor(R.color.color999));
            holder.setTextColor(R.id.date1, getContext().getColor(R.color.color999));
        }
        if (getItemPosition(item) == getData().size() - 1) {
            holder.setVisible(R.id.view3, false);
        } else {
            holder.setVisible(R.id.view3,true);
        }
    }

    public void setData() {

    }
}
