/*
 * Feeds a list of image URLs to a banner, building one full-size image view per page and loading
 * each URL into it with Glide. The list can be replaced in place through updateData, which
 * refreshes every page.
 */
package com.welrilin.zhenda.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.BannerViewHolder> {
    Context context ;
    public GoodsBannerAdapter(List<String> mDatas,Context context) {
        super(mDatas);
        this.context=context;
    }

    /**
     * Empties the adapter's own list and copies banner into it; banner must not be null, and
     * passing the adapter's own list would leave it empty after clear.
     */
    public void updateData(List<String> banner) {
        mDatas.clear();
        mDatas.addAll(banner);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2唯一支持的方式
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        // Loads with the context given at construction rather than the parent view's.
        Glide.with(context).load(data).fitCenter().into(holder.imageView);
    }



    /**
     * Holds the page's single image view so onBindView can load into it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
