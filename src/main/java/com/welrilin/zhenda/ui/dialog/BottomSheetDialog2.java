/*
 * Builds the fragment's dialog itself, themed with R.style.BottomDialog, and sets the sheet
 * behaviour to expanded before handing it back, so the sheet doesn't first appear at its peek
 * height.
 */
package com.welrilin.zhenda.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.welrilin.zhenda.R;

/**
 * Bottom sheet fragment in the app's bottom dialog style that opens fully expanded.
 */
public class BottomSheetDialog2 extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.BottomDialog);
        // The state is set before the dialog is shown, so the first display is already at full
        // height.
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return dialog;
    }
}
