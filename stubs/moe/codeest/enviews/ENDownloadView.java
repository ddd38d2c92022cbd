/*
 * Stand-in for the enviews library's ENDownloadView: a loading ring whose arc turns while started.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = STATE_PRE;
    private float angle;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and width are fixed here and attrs only reach View; the library view reads its
        // line colours and widths from XML attributes.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Starts turning the arc. */
    public void start() {
        state = STATE_DOWNLOADING;
        invalidate();
    }

    /** Stops and shows the still ring. */
    public void reset() {
        state = STATE_PRE;
        angle = 0;
        invalidate();
    }

    public void release() {
        reset();
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = paint.getStrokeWidth();
        oval.set(pad, pad, getWidth() - pad, getHeight() - pad);
        if (state == STATE_DOWNLOADING) {
            canvas.drawArc(oval, angle, 270, false, paint);
            angle = (angle + 12) % 360;
            postInvalidateOnAnimation();
        } else {
            canvas.drawOval(oval, paint);
        }
    }
}
