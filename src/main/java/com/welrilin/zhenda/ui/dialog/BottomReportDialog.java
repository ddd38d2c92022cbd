/*
 * A bottom sheet whose views and adapter are built in onCreate, which runs on first show. setData
 * may be called before that; the list waits in data and is applied then. Item taps keep a single
 * selection by clearing every flag and setting one. Submit scans the flags to find the chosen id.
 * Submit never dismisses; only cancel or the caller closes the sheet.
 */
package com.welrilin.zhenda.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.entity.ReportListEntity;
import com.welrilin.zhenda.ui.adapter.ReportListAdapter;

import java.util.List;

/**
 * Bottom sheet listing report reasons as tags (one selectable); submit hands the chosen reason's
 * id to the listener, or 0 when none is chosen. The caller closes it once the report is sent.
 */
public class BottomReportDialog extends BottomSheetDialog {

    private OnButtonListener listener;
    private ReportListAdapter adapter;
    /**
     * Holds the reasons passed before onCreate so they can be applied once the adapter exists.
     */
    private List<ReportListEntity> data;

    public BottomReportDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottomreport);
        RecyclerView recycle = findViewById(R.id.recycle);
        View submit = findViewById(R.id.submit);
        View cancel = findViewById(R.id.cancel);
        adapter = new ReportListAdapter(R.layout.item_reportview);
        recycle.setLayoutManager(new FlexboxLayoutManager(getContext()));
        recycle.setAdapter(adapter);
        // Example: tapping item 2 after item 0 clears every flag, sets item 2, then redraws all
        // items so item 0 loses its mark.
        adapter.setOnItemClickListener((a, view, position) -> {
            for (ReportListEntity entity : adapter.getData()) {
                entity.setSelect(false);
            }
            adapter.getData().get(position).setSelect(true);
            adapter.notifyDataSetChanged();
        });
        submit.setOnClickListener(v -> {
            // 0 when nothing is selected. If several items arrive already flagged, the loop keeps
            // the last one's id.
            int id = 0;
            for (ReportListEntity entity : adapter.getData()) {
                if (entity.isSelect()) {
                    id = entity.getId();
                }
            }
            if (listener != null) {
                listener.setReport(id);
            }
        });
        cancel.setOnClickListener(v -> dismiss());
        // Applies reasons given before the sheet was first shown.
        if (data != null) {
            adapter.setNewInstance(data);
        }
    }

    /**
     * Replaces the reasons shown; takes effect now or when the dialog is first shown.
     */
    public void setData(List<ReportListEntity> data) {
        // Kept even when the adapter exists, so data always matches the last list given.
        this.data = data;
        if (adapter != null) {
            adapter.setNewInstance(data);
        }
    }

    public void setListener(OnButtonListener listener) {
        this.listener = listener;
    }

    public interface OnButtonListener {
        void setReport(int id);
    }
}
