/*
 * Declines to intercept a gesture once its total horizontal travel exceeds its total vertical
 * travel, which leaves sideways drags to its children. Otherwise NestedScrollView's own
 * interception applies.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class MNestedScrollView extends NestedScrollView {
    private float xDistance,yDistance,xLast,yLast;
    public MNestedScrollView(@NonNull Context context) {
        super(context);
    }
    public MNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    public MNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                xDistance=yDistance=0f;
                xLast=ev.getX();
                yLast=ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX=ev.getX();
                final float curY=ev.getY();
                // The distances add up absolute steps since ACTION_DOWN rather than net
                // displacement. For example, steps of (5, 2) and then (3, 4) give 8 against 6, so
                // the move is not intercepted.
                xDistance+=Math.abs(curX-xLast);
                yDistance+=Math.abs(curY-yLast);
                xLast=curX;
                yLast=curY;
                if (xDistance>yDistance){
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
