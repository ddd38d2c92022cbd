/*
 * Shows a selectable grid of images with center-cropped, rounded thumbnails, a delete button, and
 * a used marker on the image whose URL equals the one passed in. The constructor finds that URL's
 * index as the first selection. Tapping a tile moves the highlight there, rebinds every row, then
 * calls the item listener. Delete taps are only passed to the delete listener with the bound
 * position and entity; this adapter removes nothing from the list itself.
 */
package com.welrilin.zhenda.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AIFenShenImageEntity;

import java.util.List;

public class AifenshenphotoAdapter extends RecyclerView.Adapter<AifenshenphotoAdapter.ViewHolder> {

    /**
     * The caller's list is kept as given, so getItemCount and binding read its current contents.
     */
    private final List<AIFenShenImageEntity> images;
    private final Context context;
    private OnItemClickListener listener;
    private OnDeleteClickListener deleteListener;
    /**
     * Index of the highlighted tile, or -1 for none; it starts at the match for selectedImageUrl
     * and then follows taps.
     */
    private int selectedPosition = -1;

    private final String selectedImageUrl;

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.deleteListener = listener;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position, AIFenShenImageEntity image);
    }

    public AifenshenphotoAdapter(Context context, List<AIFenShenImageEntity> images, String selectedImageUrl) {
        this.context = context;
        this.images = images;
        this.selectedImageUrl = selectedImageUrl;
        this.selectedPosition = findSelectedPosition(); // 在构造函数中设置初始选中位置
    }

    /**
     * Scans in order and returns the first index whose URL equals selectedImageUrl; if that URL
     * sits at indices 1 and 3, the result is 1. When a URL is given, equals is called on every
     * entity's URL up to the match, so those must be non-null.
     */
    private int findSelectedPosition() {
        if (selectedImageUrl == null) {
            return -1; // 如果没有选中的图片URL，返回-1表示没有选中项
        }
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getImageUrl().equals(selectedImageUrl)) {
                return i; // 找到匹配的图片URL，返回其位置
            }
        }
        return -1; // 如果没有找到匹配项，返回-1
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ai_fenshen_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AIFenShenImageEntity image = images.get(position);
        String imageUrl = image.getImageUrl();
        // 11 dp converted to pixels for this display; at density 3.0 that is 33 px.
        int cornerRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                11, // 圆角半径（单位dp）
                context.getResources().getDisplayMetrics()
        );

        // 设置圆角和拉伸
        Glide.with(context)
                .load(imageUrl)
                .transform(new CenterCrop(),  // 拉伸
                        new RoundedCorners(cornerRadius)) // 圆角
                .into(holder.photo);

        // 设置背景
        holder.container.setBackgroundResource(position == selectedPosition ? R.drawable.ai_fenshen_selected : R.drawable.ai_fenshen_unselected);

        // The marker compares URLs rather than selectedPosition, so it stays on the first chosen
        // image while the highlight moves; imageUrl must be non-null here.
        holder.usedFlag.setVisibility(imageUrl.equals(selectedImageUrl) ? View.VISIBLE : View.GONE);
        holder.btnDelete.setOnClickListener(v -> {
            if (deleteListener != null) {
                // position is the value captured when this row was bound.
                deleteListener.onDelete(position, image);
            }
        });

        // 处理点击事件
        holder.container.setOnClickListener(v -> {
            // Rebinding all rows clears the old highlight and draws the new one in a single pass.
            selectedPosition = position;
            notifyDataSetChanged();

            if (listener != null) {
                listener.onItemClick(image); // 回调点击事件
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the four child views by id once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        LinearLayout container;
        TextView usedFlag;
        ImageButton btnDelete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            container = itemView.findViewById(R.id.photoItemContainer);
            usedFlag = itemView.findViewById(R.id.usedFlag);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AIFenShenImageEntity image);
    }
}
