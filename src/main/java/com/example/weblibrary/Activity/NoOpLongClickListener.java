package com.example.weblibrary.Activity;

import android.view.View;

/**
 * Long-click listener for the chat WebView that does nothing and
 * does not consume the long-click.
 */
public final class NoOpLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View v) {
        // Returning false leaves the long-click unconsumed, so other handling still runs.
        return false;
    }
}
