/*
 * Shows a list of images, each center-cropped with 32 px rounded corners, and passes the tapped
 * image's entity to the listener. There is no selection state, and the list given to the
 * constructor is read directly as the data.
 */
package com.welrilin.zhenda.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AIFenShenImageEntity;

import java.util.List;

public class AixinggephotoAdapter extends RecyclerView.Adapter<AixinggephotoAdapter.ViewHolder> {
    /**
     * May be null, which getItemCount treats as zero items.
     */
    private List<AIFenShenImageEntity> images;
    private OnItemClickListener listener;

    public AixinggephotoAdapter(List<AIFenShenImageEntity> images) {
        this.images = images;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ai_xingge_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AIFenShenImageEntity image = images.get(position);
        String imageUrl = image.getImageUrl();

        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // bitmap.
        Glide.with(holder.imageView.getContext())
                .load(imageUrl)
                .transform(new CenterCrop(), new RoundedCorners(32))
                .into(holder.imageView);


        // The listener is read when the tap happens, so one set after binding still gets clicks;
        // with none set, taps do nothing.
        holder.imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AIFenShenImageEntity image);
    }

    /**
     * Holds the photo view found once when the row is inflated.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.photo);
        }
    }
}
