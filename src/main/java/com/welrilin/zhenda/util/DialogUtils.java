/*
 * Guards DialogFragment.show with null, saved-state and already-shown checks, and every refusal
 * returns without notice.
 */
package com.welrilin.zhenda.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shows a DialogFragment unless it, or another fragment under the same tag, is already shown, so
 * repeated taps open one dialog.
 */
public class DialogUtils {

    public static void showOnce(DialogFragment dialog, FragmentManager manager, String tag) {
        // show commits a fragment transaction, and that throws once the manager has saved its
        // state.
        if (dialog == null || manager == null || manager.isStateSaved()) {
            return;
        }
        if (dialog.isAdded() || manager.findFragmentByTag(tag) != null) {
            return;
        }
        dialog.show(manager, tag);
    }
}
