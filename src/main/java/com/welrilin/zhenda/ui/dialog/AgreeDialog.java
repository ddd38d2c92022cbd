/*
 * A plain Dialog whose two buttons are wired in onCreate. Each button dismisses first, then
 * reports its choice to the listener, which may be null. show() turns off cancelling by outside
 * touch and by back, so only the buttons close it.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

/**
 * Second prompt after the privacy policy is declined: btn2 reports true (read the policy again),
 * btn1 reports false (leave the app). It can't be cancelled otherwise.
 */
public class AgreeDialog extends Dialog {
    private ShapeTextView btn1, btn2;

    public AgreeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree);
        btn1 = findViewById(R.id.btn1);
        btn2 = findViewById(R.id.btn2);
        btn1.setOnClickListener(v -> {
            // Dismissing before the callback means the listener runs with this dialog already
            // closing, so it can open another screen or dialog.
            dismiss();
            if (listener != null) {
                listener.buttons(false);
            }
        });
        btn2.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.buttons(true);
            }
        });
    }

    /**
     * Package-private, unlike the setter; it may be null, which the handlers check.
     */
    OnbtnClickListener listener;

    public interface OnbtnClickListener {
        void buttons(boolean n);
    }

    public void setListener(OnbtnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Set on every show, after super.show(), so the rule holds each time the dialog appears.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }
}
