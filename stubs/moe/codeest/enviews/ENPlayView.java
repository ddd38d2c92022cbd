/*
 * Stand-in for the enviews library's ENPlayView: a round button drawing a play triangle, or two
 * pause bars while playing.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    public static final int STATE_PLAY = 0;
    public static final int STATE_PAUSE = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int state = STATE_PAUSE;

    public ENPlayView(Context context) {
        this(context, null);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour and width are fixed here and attrs only reach View; the library view reads them
        // from XML attributes.
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Shows the playing look (pause bars). */
    public void play() {
        // The look changes at once on the next draw, while the library animates the change.
        state = STATE_PLAY;
        invalidate();
    }

    /** Shows the paused look (play triangle). */
    public void pause() {
        state = STATE_PAUSE;
        invalidate();
    }

    public int getCurrentState() {
        return state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.9f;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.FILL);
        if (state == STATE_PLAY) {
            canvas.drawRect(cx - r * 0.35f, cy - r * 0.4f, cx - r * 0.12f, cy + r * 0.4f, paint);
            canvas.drawRect(cx + r * 0.12f, cy - r * 0.4f, cx + r * 0.35f, cy + r * 0.4f, paint);
        } else {
            path.reset();
            path.moveTo(cx - r * 0.25f, cy - r * 0.42f);
            path.lineTo(cx + r * 0.45f, cy);
            path.lineTo(cx - r * 0.25f, cy + r * 0.42f);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
