/*
 * A grid layout manager that reports it cannot scroll on either axis, so the RecyclerView using it
 * never moves its own content and drag gestures are left to the containers around it.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out all its rows inside a scrolling parent (e.g. a list item) and doesn't scroll
 * by itself, so the parent scrolls instead.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // With both axes false, the list shows only the rows it is laid out with; it never
        // scrolls.
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}
