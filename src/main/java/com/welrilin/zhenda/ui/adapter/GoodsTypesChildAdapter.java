/*
 * Shows each category as a titled section holding a three-column grid of its children. Each bind
 * builds a fresh GoodsTypesChild2Adapter for the nested RecyclerView and feeds it the section's
 * child list. A tap in that grid is forwarded to the registered OnChildClickListener as a pair:
 * the section's position and the child's position.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.GoodsTypesEntity;

public class GoodsTypesChildAdapter extends BaseQuickAdapter<GoodsTypesEntity, BaseViewHolder> {
    public GoodsTypesChildAdapter(int res) {
        super(res);
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsTypesEntity item) {
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.setText(R.id.title, "" + item.getName());
        RecyclerView recycle = holder.getView(R.id.recycle);
        GoodsTypesChild2Adapter adapter = new GoodsTypesChild2Adapter(R.layout.item_goodstypeschild2);
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recycle.setAdapter(adapter);
        adapter.setNewInstance(item.getChild());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is optional, so taps are dropped until setListener has been called.
                if (listener != null) {
                    // getItemPosition looks the section up in this adapter's data at tap time, so
                    // the outer index reflects the list as it is when tapped.
                    listener.click(getItemPosition(item), position);
                }
            }
        });
    }

    OnChildClickListener listener;

    public interface OnChildClickListener {
        public void click(int position, int childPosition);
    }

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
