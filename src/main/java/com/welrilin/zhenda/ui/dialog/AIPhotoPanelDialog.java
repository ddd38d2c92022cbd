/*
 * Base for the bottom panels. onStart stretches the dialog window to full width with wrap-content
 * height and pins it to the bottom edge. onDismiss passes every dismissal to one optional
 * listener.
 */
package com.welrilin.zhenda.ui.dialog;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Full-width panel at the bottom of the AI try-on screen that tells its listener when it closes
 * (AIPhotoXinggeDialog, AIPhotoFenShenDialog).
 */
public abstract class AIPhotoPanelDialog extends DialogFragment {
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart, after super has shown the dialog, so the sizing applies to its live
        // window; getDialog() is null when the fragment shows no dialog.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on any way of closing (buttons, back or outside touch), after the framework's own
        // handling.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
