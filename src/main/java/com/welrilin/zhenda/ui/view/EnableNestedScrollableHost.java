/*
 * Lets the child scroll along the nearest ViewPager2 ancestor's axis while it can, then hands the
 * drag to the pager once the child cannot scroll further that way. The ancestor is found and
 * cached on the first pre-draw. On ACTION_DOWN parent interception is blocked, and on ACTION_MOVE
 * the host decides who gets the drag, possibly intercepting the stream itself.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public class EnableNestedScrollableHost extends FrameLayout {

    private int touchSlop = 0;
    private float initialX = 0.0f;
    private float initialY = 0.0f;
    private ViewPager2 parentViewPager;

    EnableNestedScrollableHost(Context context) {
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
                return false;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return handleInterceptTouchEvent(motionEvent);
    }

    /**
     * Asks the first child, which must exist, whether it can still scroll against the drag. The
     * delta is negated, so a positive (rightward or downward) drag checks scrolling toward the
     * start; for example, dx 30 becomes direction -30.
     */
    private boolean canChildScroll(int orientation, float delta) {
        int direction = (int) (-delta);
        View child = getChildAt(0);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            return child.canScrollVertically(direction);
        }
        // Only the horizontal and vertical orientations are supported.
        throw new IllegalArgumentException();
    }

    private boolean handleInterceptTouchEvent(MotionEvent motionEvent) {
        ViewPager2 parentViewPager2 = this.parentViewPager;
        if (parentViewPager2 == null) {
            return false;
        }
        int orientation = parentViewPager2.getOrientation();
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.initialX = motionEvent.getX();
            this.initialY = motionEvent.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = motionEvent.getX() - this.initialX;
            float dy = motionEvent.getY() - this.initialY;
            boolean isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // The delta along the pager's axis is halved: dx here for a horizontal pager, dy below
            // for a vertical one. A drag then counts as along the pager only when it is at least
            // twice the cross movement. For example, dx 30 and dy 20 give 15 against 20 and are
            // treated as across the pager.
            float scaledDx = Math.abs(dx);
            if (isHorizontal) {
                scaledDx *= 0.5f;
            }
            float absDy = Math.abs(dy);
            float dyScale;
            if (isHorizontal) {
                dyScale = 1.0f;
            } else {
                dyScale = 0.5f;
            }
            float scaledDy = absDy * dyScale;
            int slop = this.touchSlop;
            if (scaledDx > ((float) slop) || scaledDy > ((float) slop)) {
                // A drag across the pager's axis is released to the ancestors. A drag along it
                // stays with the child while the child can scroll that way.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (canChildScroll(orientation, isHorizontal ? dx : dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // The child cannot scroll further in this direction. The parent chain may
                    // intercept again, and returning true takes the stream from the child, which
                    // then receives ACTION_CANCEL.
                    return true;
                }
            }
        }
        return false;
    }
}
