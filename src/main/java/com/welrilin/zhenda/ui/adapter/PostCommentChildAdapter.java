/*
 * Binds one reply inside a comment thread: author, time, area, a self marker, and the content,
 * which gets a reply-to name in front when the reply answers another user. Reply taps are
 * registered here and are handled by the listener that the parent adapter installs.
 */
package com.welrilin.zhenda.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PostCommentEntity;
import com.welrilin.zhenda.util.MMKVUtil;

public class PostCommentChildAdapter extends BaseQuickAdapter<PostCommentEntity.ChildBean, BaseViewHolder> {

    public PostCommentChildAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.huifu);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostCommentEntity.ChildBean item) {
        holder.setText(R.id.name,item.getNickname())
                .setText(R.id.date,item.getPtime())
                .setText(R.id.city,item.getArea());
       // The self marker appears only when the reply's user_id equals the uid stored in MMKV.
       if (item.getUser_id() == MMKVUtil.get().getInt("uid")){
           holder.setGone(R.id.wo,false);
       }else{
           holder.setGone(R.id.wo,true);
       }
        // With a p_nickname the row reads reply, then the name, then a colon before the content.
        // Without one, both reply labels are emptied so that a recycled row loses them.
        if (TextUtils.isEmpty(item.getP_nickname())){
            holder.setText(R.id.content,item.getContent());
            holder.setText(R.id.huifuText,"");
            holder.setText(R.id.huifuName,"");
        }else{
            holder.setText(R.id.content,":" + item.getContent());
            holder.setText(R.id.huifuText,"回复 ");
            holder.setText(R.id.huifuName,item.getP_nickname() + " ");
        }

    }
}
