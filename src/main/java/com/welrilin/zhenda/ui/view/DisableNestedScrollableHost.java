/*
 * Keeps drags that run along the nearest ViewPager2 ancestor's axis away from that pager, and lets
 * drags across that axis reach the ancestors. On the first pre-draw it finds and caches that
 * ancestor. After that, each event seen in onInterceptTouchEvent sets the parent chain's
 * disallow-intercept flag from the drag direction, and the host never intercepts anything itself.
 * For nested scrolling it accepts purely horizontal scrolls and drops the horizontal leftover
 * before passing a scroll upward.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class DisableNestedScrollableHost extends FrameLayout {
    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    /**
     * Null until the first pre-draw. It stays null when there is no ViewPager2 ancestor, and then
     * touch handling changes nothing.
     */
    private ViewPager2 parentViewPager;

    DisableNestedScrollableHost(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // walk up to the nearest ViewPager2 ancestor
                ViewParent parent;
                for (parent = getParent(); parent != null && !(parent instanceof ViewPager2); parent = parent.getParent()) {
                }

                parentViewPager = (ViewPager2) parent;
                getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this one draw pass. The listener has already been
                // removed, so later frames draw normally.
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        handleInterceptTouchEvent(motionEvent);
        // Always false: the host only adjusts the disallow flag and leaves every event to its
        // children.
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        boolean horizontalAxis;
        // Horizontal nested scrolls are always accepted.
        if (axes == View.SCROLL_AXIS_HORIZONTAL) {
            horizontalAxis = true;
        } else {
            horizontalAxis = false;
        }
        if (horizontalAxis) {
            return true;
        }
        return super.onStartNestedScroll(child, target, axes);
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // dxUnconsumed is replaced with 0, so only the vertical leftover reaches the default
        // handling in super.
        super.onNestedScroll(target, dxConsumed, dyConsumed, 0, dyUnconsumed);
    }

    private boolean handleInterceptTouchEvent(MotionEvent motionEvent) {
        ViewPager2 parentViewPager = this.parentViewPager;
        if (parentViewPager == null) {
            return false;
        }
        int orientation = parentViewPager.getOrientation();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.initialX = motionEvent.getX();
            this.initialY = motionEvent.getY();
            // Disallowing right away on ACTION_DOWN keeps the pager from taking the gesture before
            // its direction is known.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float motionEventX = motionEvent.getX() - this.initialX;
            float motionEventY = motionEvent.getY() - this.initialY;
            boolean isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            float absX = Math.abs(motionEventX);
            float absY = Math.abs(motionEventY);
            int slop = this.touchSlop;
            if (absX > ((float) slop) || absY > ((float) slop)) {
                // When the dominant axis crosses the pager's axis, the flag is released so
                // ancestors may intercept. Along the pager's axis the pager stays blocked. For
                // example, with slop 8 and a horizontal pager, dx 20 and dy 5 exceed the slop with
                // absY not above absX, so intercepting stays disallowed.
                if (isHorizontal == (absY > absX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
        }
        return false;
    }
}
