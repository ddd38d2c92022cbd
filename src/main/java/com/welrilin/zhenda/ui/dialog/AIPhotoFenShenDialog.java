/*
 * Builds a three-column grid in onCreateView and passes the current image URL to the adapter so it
 * can mark that photo. A tap only stores the choice in picked; nothing is reported until confirm.
 * Deletes are forwarded without touching the list here, so the delete listener must change the
 * list and refresh the grid through getAdapter(). Listeners must be set before the view is built
 * or before the buttons are tapped.
 */
package com.welrilin.zhenda.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.AIFenShenImageEntity;
import com.welrilin.zhenda.ui.adapter.AifenshenphotoAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Bottom panel listing the user's avatar ("分身") photos, the one in use marked. Tapping a photo
 * picks it; confirm reports the picked photo to the listener and closes, close just closes. Each
 * photo's delete button is reported to the delete listener, which removes it and notifies
 * getAdapter().
 */
public class AIPhotoFenShenDialog extends AIPhotoPanelDialog {
    /**
     * Handed to the adapter as this same reference, which is how a caller's removal can reach the
     * grid.
     */
    private final List<AIFenShenImageEntity> images;
    private final String currentImageUrl;
    private AifenshenphotoAdapter adapter;
    /**
     * Holds the last tapped photo; a later tap replaces it, and it stays null until the first tap.
     */
    private AIFenShenImageEntity picked;
    private OnPhotoSelectedListener onPhotoSelectedListener;
    private OnDeleteListener onDeleteListener;

    public interface OnPhotoSelectedListener {
        void onPhotoSelected(AIFenShenImageEntity item);
    }

    public interface OnDeleteListener {
        void onDelete(AIFenShenImageEntity item);
    }

    /**
     * Lets the framework recreate the dialog. The fields are not saved, so a recreated dialog
     * shows an empty grid with no listeners.
     */
    public AIPhotoFenShenDialog() {
        this(Collections.emptyList(), "");
    }

    public AIPhotoFenShenDialog(List<AIFenShenImageEntity> images, String currentImageUrl) {
        this.images = images;
        this.currentImageUrl = currentImageUrl;
    }

    public void setOnPhotoSelectedListener(OnPhotoSelectedListener listener) {
        this.onPhotoSelectedListener = listener;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    /**
     * Null until onCreateView has run.
     */
    public AifenshenphotoAdapter getAdapter() {
        return adapter;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_aiphoto_fenshen, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        adapter = new AifenshenphotoAdapter(requireContext(), images, currentImageUrl);
        adapter.setOnItemClickListener(image -> picked = image);
        // The position is dropped; only the item reaches the listener.
        adapter.setOnDeleteClickListener((position, image) -> {
            if (onDeleteListener != null) {
                onDeleteListener.onDelete(image);
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.fenshenConfirm).setOnClickListener(v -> {
            if (picked != null && onPhotoSelectedListener != null) {
                onPhotoSelectedListener.onPhotoSelected(picked);
            }
            // Dismisses even when nothing was picked, so confirm with no pick acts like close.
            dismiss();
        });
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
