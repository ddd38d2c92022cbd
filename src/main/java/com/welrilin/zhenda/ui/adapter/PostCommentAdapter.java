/*
 * Renders top-level post comments, each with a nested reply list driven by a new
 * PostCommentChildAdapter on every bind. Expansion state is kept on the entity through isOpen, so
 * rebinding after a scroll or notifyItemChanged rebuilds the same view. For long threads, tapping
 * the footer while open asks OnMoreDataListener for the next page with the row position.
 * addChildData appends a page to that entity's list and notifies the row, which then rebinds with
 * the longer list. Reply taps and long presses on child rows go out through OnChildClickListener
 * along with the parent row index.
 */
package com.welrilin.zhenda.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.PostCommentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * LoadMoreModule turns on the library's load-more support so that further top-level comments can
 * be paged in.
 */
public class PostCommentAdapter extends BaseQuickAdapter<PostCommentEntity, BaseViewHolder> implements LoadMoreModule {

    public PostCommentAdapter(int layoutResId) {
        super(layoutResId);
        //要监听的子控件点击事件
        addChildClickViewIds(R.id.zanImg,R.id.zanNums,R.id.huifu);
    }

    @Override
    protected void convert(BaseViewHolder holder, PostCommentEntity item) {
        //基础数据
        holder.setText(R.id.name,item.getNickname())
                .setText(R.id.content,item.getContent())
                .setText(R.id.date,item.getPtime())
                .setText(R.id.city,item.getArea())
                .setText(R.id.zanNums,item.getUp_cnt()+"");
        //判断是否删除
        if (item.getIs_author() == 1){
            holder.setGone(R.id.myself,false);
        }else{
            holder.setGone(R.id.myself,true);
        }
        //判断是否点赞
        if (item.getIs_up() == 1){
            holder.setImageResource(R.id.zanImg,R.mipmap.comment_upselect);
        }else{
            holder.setImageResource(R.id.zanImg,R.mipmap.comment_upunselect);
        }
        //头像
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.ic_launcher).circleCrop().into((ImageView) holder.getView(R.id.img));

        //刷新数据
        PostCommentChildAdapter postCommentChildAdapter = new PostCommentChildAdapter(R.layout.item_postcommentchild);
        // A new layout manager and child adapter are attached on every bind, so no reply state
        // survives in the views and everything is rebuilt from the entity.
        RecyclerView recycle = holder.getView(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));
        recycle.setAdapter(postCommentChildAdapter);
        View footerView= LayoutInflater.from(getContext()).inflate(R.layout.clickfooterview, null, false);
         TextView all = footerView.findViewById(R.id.all);
        // For counts 2 to 5, a collapsed thread shows only the first reply and a footer reading
        // expand N replies, and an open thread shows every reply with no footer. For example, a
        // count of 3 that is not open shows one reply above the text expand 3 replies.
        if (item.getChild_count() > 1 && item.getChild_count() < 6) {//数量低于6
            List<PostCommentEntity.ChildBean> childBeans = new ArrayList<>();
            childBeans.add(item.getChild().get(0));
            if (item.isOpen()){
                //展开了
                postCommentChildAdapter.setNewInstance(item.getChild());
                postCommentChildAdapter.removeAllFooterView();
            }else{
                all.setText("展开" + item.getChild_count() + " 条回复");
                postCommentChildAdapter.setFooterView(footerView);
                postCommentChildAdapter.setNewInstance(childBeans);
            }
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This changes the nested adapter directly and records isOpen on the entity,
                    // so a later rebind takes the open branch without the parent being notified.
                    postCommentChildAdapter.setNewInstance(item.getChild());
                    postCommentChildAdapter.removeAllFooterView();
                    item.setOpen(true);
                }
            });
        } else if (item.getChild_count() > 6) {
            List<PostCommentEntity.ChildBean> childBeans = new ArrayList<>();
            if (item.isOpen()){
                //展开
                postCommentChildAdapter.setNewInstance(item.getChild());

            }else{
                //未展开
                childBeans.add(item.getChild().get(0));
                postCommentChildAdapter.setNewInstance(childBeans);
            }
            //是否是最后一页数据了
            if (item.isMore_child()){
                //不是最后一页数据
                if (item.isOpen()){
                    all.setText("展开更多回复");
                }else{
                    all.setText("展开 " + item.getChild_count() + " 条回复");
                }

                // While more pages remain, the footer stays even after the thread is opened, with
                // its text switched to expand more replies, so it can keep requesting pages.
                postCommentChildAdapter.setFooterView(footerView);
            }else if (item.isOpen()){
                postCommentChildAdapter.removeAllFooterView();
            }else{
                all.setText("展开 " + item.getChild_count() + " 条回复");
                postCommentChildAdapter.setFooterView(footerView);
            }
            //点击
            all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("966666666666", "onClick: 111111111");
                    // The first tap on a collapsed thread only reveals the replies already loaded.
                    // Later taps request the next page, and the row position is looked up at click
                    // time so earlier insertions or removals do not shift it.
                    if (item.isOpen()){
                        //去刷新数据
                        moreDataListener.getData(getItemPosition(item));
                    }else{
                        postCommentChildAdapter.setNewInstance(item.getChild());
                        if (!item.isMore_child()){
                            postCommentChildAdapter.removeAllFooterView();
                        }
                    }
                    item.setOpen(true);
                    all.setText("展开更多回复");
                }
            });

        } else {
            // Any other count, which means 1 or less or exactly 6, shows the whole child list with
            // no footer, because this new adapter never had one set.
            postCommentChildAdapter.setNewInstance(item.getChild());
        }

        if (item.getIs_manage() == 1){
            holder.setTextColor(R.id.name,getContext().getResources().getColor(R.color.colorPrimary));
        }else{
            holder.setTextColor(R.id.name,getContext().getResources().getColor(R.color.color999));
        }

        //点击事件
        postCommentChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.huifu){
                    // Type 1 reports a tap on a child row's reply control; the child position is
                    // the index within the nested list as it is currently shown.
                    listener.click(getItemPosition(item),position,1,item.getNickname());
                }
            }
        });

        postCommentChildAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                listener.click(getItemPosition(item),position,2,item.getNickname());
                return false;
            }
        });
    }

    private OnChildClickListener listener;

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnChildClickListener{
        /**
         * position is the parent row, childPos the index in its nested list, type is 1 for a reply
         * tap and 2 for a long press, and nickname is the parent comment's author.
         */
        void click(int position,int childPos,int type,String nickname);
    }


    /**
     * 给内部评论添加数据
     * @param childPos
     * @param beanList
     */
    public void addChildData(int childPos,List<PostCommentEntity.ChildBean> beanList){
        // childPos indexes this adapter's own data, so it names the parent comment row. The new
        // replies are appended to that entity's list, and notifyItemChanged rebinds the row so the
        // open branch shows them.
        List<PostCommentEntity.ChildBean> child = getData().get(childPos).getChild();
        child.addAll(beanList);
        notifyItemChanged(childPos);
    }

    public interface OnMoreDataListener{
        void getData(int position);
    }

    /**
     * Must be set whenever threads with more than six replies can appear, because the footer tap
     * calls it directly.
     */
    private OnMoreDataListener moreDataListener;

    public void setMoreListener(OnMoreDataListener moreDataListener) {
        this.moreDataListener = moreDataListener;
    }
}
