/*
 * Shows LastMsg.MsgListBean conversations in a RecyclerView, one layout_item_message row each.
 * onCreateViewHolder inflates the row and caches its views in an ItemViewHolder. onBindViewHolder
 * fills the name, last message, time, send-failure icon, unread badge and avatar from the bean at
 * that position. A tap on ll_Talk_layout hands that bean to the listener given to
 * setOnItemClickListener, if one is set.
 */
package com.welrilin.zhenda.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.util.TimeTool;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter {
    private final Context mContext;
    /**
     * Kept by reference, not copied, so getItemCount and onBindViewHolder read the caller's list
     * as it stands at that moment.
     */
    private final List<LastMsg.MsgListBean> mList;
    /**
     * Null until setOnItemClickListener is called; taps before then do nothing.
     */
    private LayoutOnItemOnClick click;

    public RecyclerAdapter(Context context, List<LastMsg.MsgListBean> list) {
        this.mContext = context;
        this.mList = list;
    }
    public void setOnItemClickListener(LayoutOnItemOnClick click){
        this.click=click;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With the parent passed and attachToRoot false, the row gets the RecyclerView's layout
        // params but is not added to it; the RecyclerView adds it itself.
        View itemView= LayoutInflater.from(mContext).inflate(R.layout.layout_item_message,viewGroup,false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
        LastMsg.MsgListBean bean =mList.get(i);
        // Title precedence is company name, then worker name, then arg, and null or empty names
        // are skipped: companyName "" with workerName "W" shows "W".
        if (bean.getCompanyName()!=null&&!bean.getCompanyName().isEmpty()) {
            itemViewHolder.tv_session_name.setText(bean.getCompanyName());
        }else if (bean.getWorkerName()!=null&&!bean.getWorkerName().isEmpty()) {
            itemViewHolder.tv_session_name.setText(bean.getWorkerName());
        } else {
            itemViewHolder.tv_session_name.setText(bean.getArg());
        }
        itemViewHolder.tv_latest_msg.setText(bean.getMsg());
        itemViewHolder.tv_time.setText( TimeTool.getDetailTime(bean.getTime(), mContext));

        // Only the string "0" shows the failure icon and any other state hides it; equals is
        // called on the state, so it must not be null.
        if (bean.getSendState().equals("0")) {
            itemViewHolder.iv_sending_fail.setVisibility(View.VISIBLE); //如果发送失败，显示发送失败图标
        } else {
            itemViewHolder.iv_sending_fail.setVisibility(View.GONE);
        }

        // Each branch sets visibility because holders are reused; without the GONE branch, a
        // zero-count row would keep an earlier item's badge.
        if (bean.getUnreadNum() == 0) {
            itemViewHolder.tv_unread_num.setVisibility(View.GONE);
        } else {
            itemViewHolder.tv_unread_num.setText(String.valueOf(bean.getUnreadNum()));
            itemViewHolder.tv_unread_num.setVisibility(View.VISIBLE);
        }

        // 没有头像地址时显示默认logo
        if (bean.getHeadUrl() != null && !bean.getHeadUrl().equals("")) {
            // dontAnimate shows the image without a transition, and skipMemoryCache(false) leaves
            // memory caching on; the logo fallback below uses the same options.
            Glide.with(mContext)
                    .load(bean.getHeadUrl())
                    .circleCrop()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .into(itemViewHolder.iv_head_photo);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.logo)
                    .circleCrop()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .into(itemViewHolder.iv_head_photo);
        }

        // Set again on every bind and capturing this position's bean, so a reused row reports its
        // current item; click is read at tap time.
        itemViewHolder.ll_Talk_layout.setOnClickListener(view -> {
            if(click!=null){
                click.click(bean);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface LayoutOnItemOnClick{
        void click(LastMsg.MsgListBean bean);
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_session_name;
        TextView tv_latest_msg;
        TextView tv_unread_num;
        TextView tv_time;
        RelativeLayout ll_Talk_layout;
        ImageView iv_head_photo;
        ImageView iv_sending_fail;

        public ItemViewHolder(View itemView) {
            super(itemView);
            tv_session_name = (TextView) itemView.findViewById(R.id.tv_session_name);
            tv_latest_msg = (TextView) itemView.findViewById(R.id.tv_latest_msg);
            tv_unread_num = (TextView) itemView.findViewById(R.id.tv_unread_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            // The view with this id must be a RelativeLayout, or this cast throws when a row is
            // created.
            ll_Talk_layout = (RelativeLayout) itemView.findViewById(R.id.ll_Talk_layout);
            iv_head_photo = (ImageView) itemView.findViewById(R.id.iv_head_photo);
            iv_sending_fail = (ImageView) itemView.findViewById(R.id.iv_sending_fail);
        }
    }
}
