/*
 * Feeds pages to the banner library. Each page is an ImageView created in code that fills its
 * parent, and binding loads the entry's image URL with Glide through the constructor's context.
 * updateData replaces the page list in place and redraws.
 */
package com.welrilin.zhenda.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welrilin.zhenda.entity.SettingEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MainBannerAdapter extends BannerAdapter<SettingEntity.BannerListBean, MainBannerAdapter.BannerViewHolder> {

    Context context;

    public MainBannerAdapter(List<SettingEntity.BannerListBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    public void updateData(List<SettingEntity.BannerListBean> list) {
        // Clearing and refilling keeps the base class's list object, so the banner goes on reading
        // the same list; a null argument makes addAll throw.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, SettingEntity.BannerListBean data, int position, int size) {
        // fitCenter scales the decoded image to fit inside the view's size, and the ImageView's
        // CENTER_CROP then applies to that result.
        Glide.with(context)
                .load(data.getBanner_img_src())
                .fitCenter()
                .into(holder.imageView);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
