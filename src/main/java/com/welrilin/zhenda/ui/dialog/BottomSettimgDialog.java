package com.welrilin.zhenda.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welrilin.zhenda.R;

/**
 * Bottom menu of a video: "report" hands over to the listener and closes, "cancel" only closes.
 */
public class BottomSettimgDialog extends BottomSheetDialog {

    /**
     * Optional; report still closes the sheet when none is set.
     */
    private OnButtonListener listener;

    /**
     * Uses the app's BottomDialog style, like the report sheet.
     */
    public BottomSettimgDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottomsetting);
        View report = findViewById(R.id.report);
        View cancel = findViewById(R.id.cancel);
        report.setOnClickListener(v -> {
            // Dismisses before calling report, so the listener runs with this sheet already
            // closing and can open another dialog.
            dismiss();
            if (listener != null) {
                listener.report();
            }
        });
        cancel.setOnClickListener(v -> dismiss());
    }

    public void setListener(OnButtonListener listener) {
        this.listener = listener;
    }

    public interface OnButtonListener {
        void report();
    }
}
