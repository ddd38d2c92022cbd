/*
 * A read-only grid panel: onCreateView shows the given images three per row through
 * AixinggephotoAdapter and wires only the close button. It offers no selection or callback apart
 * from the dismiss listener from the base panel.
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
import com.welrilin.zhenda.ui.adapter.AixinggephotoAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Bottom panel showing the user's style ("型格") images in a grid; the close button dismisses it.
 */
public class AIPhotoXinggeDialog extends AIPhotoPanelDialog {
    private final List<AIFenShenImageEntity> images;

    /**
     * Lets the framework recreate the dialog; a recreated instance shows an empty grid, since the
     * list is not saved.
     */
    public AIPhotoXinggeDialog() {
        this(Collections.emptyList());
    }

    public AIPhotoXinggeDialog(List<AIFenShenImageEntity> images) {
        this.images = images;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_aiphoto_xingge, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The list goes to the adapter as this same reference.
        recyclerView.setAdapter(new AixinggephotoAdapter(images));
        view.findViewById(R.id.btnClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
