/*
 * Renders product specification groups: each row shows the group name above a wrapping flexbox
 * grid of option chips, driven by its own SpecifcationsChilddapter. A tap on a chip goes out
 * through ChildListener as a group index and an option index, and the listener's owner handles
 * selection and stock.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.SpesDescJavaBean;

public class Specifcationsdapter extends BaseQuickAdapter<SpesDescJavaBean, BaseViewHolder> {

    int stock;

    public Specifcationsdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, SpesDescJavaBean item) {
        holder.setText(R.id.text,item.getItems());
        RecyclerView recycle = holder.getView(R.id.recycle);
        // A new layout manager and child adapter are attached on every bind, so option state is
        // read fresh from the entity's fenlei list each time.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP); //设置是否换行
        layoutManager.setFlexDirection(FlexDirection.ROW); //设置主轴的方向：flex-direction
        layoutManager.setAlignItems(AlignItems.STRETCH); //设置纵轴的方向（单行）:align-items
        recycle.setLayoutManager(layoutManager);

        SpecifcationsChilddapter childdapter = new SpecifcationsChilddapter(R.layout.item_specificationschild);
        recycle.setAdapter(childdapter);
        childdapter.setNewInstance(item.getFenlei());
        //点击事件
        childdapter.setOnItemClickListener(new OnItemClickListener() {
            // The group index is looked up when the chip is tapped. setListener must have been
            // called by then, because the callback uses the field directly.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //设置是否选中
                listener.getposition(getItemPosition(item),position);
            }
        });



    }

    private ChildListener listener;

    public void setListener(ChildListener listener) {
        this.listener = listener;
    }

    public interface ChildListener {
        /**
         * invarpos is the group's row in this adapter, and childpos is the option's index within
         * that group.
         */
        void getposition(int invarpos,int childpos);
    }

    public void setDefultNums(int stock){
        this.stock = stock;
    }
}
