/*
 * Stand-in for the viewfinder library's ViewfinderView, which the scanning library's activity
 * shows over the camera preview: a scan frame with a moving laser line.
 */
package com.king.view.viewfinderview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Style 0 (classic) dims the area around a centred square frame with corner marks and runs the
 * laser inside it; style 1 (popular) runs the laser across the whole view with no frame.
 */
public class ViewfinderView extends View {

    public static final int CLASSIC = 0;
    public static final int POPULAR = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private int style = CLASSIC;
    private float laserProgress;

    public ViewfinderView(Context context) {
        this(context, null);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs are ignored here, so layout attributes such as frame, laser or mask colours and
        // the viewfinder style have no effect, unlike the library's view, which reads its styled
        // attributes.
        super(context, attrs, defStyleAttr);
    }

    public void setViewfinderStyle(int style) {
        this.style = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        if (style == POPULAR) {
            frame.set(0, 0, w, h);
        } else {
            int size = (int) (Math.min(w, h) * 0.625f);
            frame.set((w - size) / 2, (h - size) / 2, (w + size) / 2, (h + size) / 2);
            paint.setColor(0x60000000);
            canvas.drawRect(0, 0, w, frame.top, paint);
            canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
            canvas.drawRect(frame.right, frame.top, w, frame.bottom, paint);
            canvas.drawRect(0, frame.bottom, w, h, paint);
            paint.setColor(Color.WHITE);
            float len = 16 * density;
            float th = 4 * density;
            canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + th, paint);
            canvas.drawRect(frame.left, frame.top, frame.left + th, frame.top + len, paint);
            canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + th, paint);
            canvas.drawRect(frame.right - th, frame.top, frame.right, frame.top + len, paint);
            canvas.drawRect(frame.left, frame.bottom - th, frame.left + len, frame.bottom, paint);
            canvas.drawRect(frame.left, frame.bottom - len, frame.left + th, frame.bottom, paint);
            canvas.drawRect(frame.right - len, frame.bottom - th, frame.right, frame.bottom, paint);
            canvas.drawRect(frame.right - th, frame.bottom - len, frame.right, frame.bottom, paint);
        }
        paint.setColor(0xFF1FB3E2);
        float y = frame.top + frame.height() * laserProgress;
        canvas.drawRect(frame.left + 8 * density, y, frame.right - 8 * density,
                y + 2 * density, paint);
        laserProgress = (laserProgress + 0.01f) % 1f;
        postInvalidateOnAnimation();
    }
}
