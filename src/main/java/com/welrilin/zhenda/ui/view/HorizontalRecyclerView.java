/*
 * On every touch event, tells its nearest NoScrollViewPager ancestor whether the current drag is
 * mainly horizontal, then dispatches the event as usual. dispatchTouchEvent tracks the ACTION_DOWN
 * position, and setPagerNoScroll walks up the parent chain to reach the pager.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView {
    public HorizontalRecyclerView(@NonNull Context context) {
        super(context);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private ViewParent mViewParent;

    private float x1 = 0;

    private float y1 = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event first passes false, so ACTION_DOWN and any action not handled below leave
        // the pager with false.
        setPagerNoScroll(false);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x1 = event.getX();
                y1 = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float x2 = event.getX();
                float y2 = event.getY();
                // Distances are measured from the ACTION_DOWN point, and ties count as horizontal.
                // For example, moving 12 across and 12 down passes true.
                if (Math.abs(x2 - x1) >= Math.abs(y2 - y1)) {
                    setPagerNoScroll(true);
                } else {
                    setPagerNoScroll(false);
                }
                break;

            case MotionEvent.ACTION_UP:
                x1 = 0;
                y1 = 0;
                setPagerNoScroll(false);
                break;

        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Each recursive step goes one level further up from the last cached ancestor. A new search
     * starts from the direct parent, and it stops at a NoScrollViewPager or when getParent returns
     * null.
     */
    private void setPagerNoScroll(boolean disallowIntercept) {
        // A finished search leaves mViewParent on the pager or null, so each outer call restarts
        // from the direct parent. Only the recursive calls continue from an intermediate ancestor.
        if (mViewParent == null || mViewParent instanceof NoScrollViewPager) {
            mViewParent = getParent();
        } else {
            mViewParent = mViewParent.getParent();
        }

        if (mViewParent instanceof NoScrollViewPager) {
            NoScrollViewPager mNoScrollViewPager = (NoScrollViewPager) mViewParent;
            mNoScrollViewPager.setNoScroll(disallowIntercept);
        } else if (mViewParent != null) {
            setPagerNoScroll(disallowIntercept);
        }

    }
}
