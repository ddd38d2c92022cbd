/*
 * Stand-in for the music-anim-line library's MusicAnimLineView: a few vertical bars that rise and
 * fall like a sound level meter while the animation runs.
 */
package top.view.musicanimlineview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import top.limuyang2.musicanimlineview.R;

/**
 * Layout attributes: line_color, line_width, animDuration (one cycle, ms) and isAutoPlay.
 */
public class MusicAnimLineView extends View {

    private static final int LINES = 4;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float lineWidth;
    private float phase;

    public MusicAnimLineView(Context context) {
        this(context, null);
    }

    public MusicAnimLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicAnimLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MusicAnimLineView,
                defStyleAttr, 0);
        paint.setColor(a.getColor(R.styleable.MusicAnimLineView_line_color, Color.WHITE));
        lineWidth = a.getDimension(R.styleable.MusicAnimLineView_line_width, 2 * density);
        int duration = a.getInt(R.styleable.MusicAnimLineView_animDuration, 1000);
        boolean autoPlay = a.getBoolean(R.styleable.MusicAnimLineView_isAutoPlay, false);
        a.recycle();
        animator.setDuration(Math.max(1, duration));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            phase = (float) animation.getAnimatedValue();
            invalidate();
        });
        if (autoPlay) {
            startAnim();
        }
    }

    public void startAnim() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stopAnim() {
        animator.cancel();
        phase = 0;
        invalidate();
    }

    public boolean isPlaying() {
        return animator.isStarted();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = LINES > 1 ? (w - lineWidth * LINES) / (LINES - 1) : 0;
        float bottom = getPaddingTop() + h;
        for (int i = 0; i < LINES; i++) {
            double wave = Math.sin(2 * Math.PI * (phase + i / (double) LINES));
            float level = animator.isStarted() ? (float) (0.6 + 0.4 * wave) : 0.3f + 0.15f * i;
            float left = getPaddingLeft() + i * (lineWidth + gap);
            canvas.drawRect(left, bottom - h * level, left + lineWidth, bottom, paint);
        }
    }
}
