/*
 * All scroll state lives in one number, offset; the selected step is offset divided by
 * lineSpaceWidth and rounded. Dragging changes offset directly. A fast release hands it to an
 * OverScroller that computeScroll polls each frame, and a slow release or the end of a fling
 * rounds it to the nearest mark. Every change goes through setOffset, which clamps, notifies the
 * listener when the nearest step changes and redraws. setSelectValue jumps without notifying.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.welrilin.zhenda.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Horizontal ruler from minValue to maxValue in steps of perValue, one mark every lineSpaceWidth
 * pixels: a long mark with its value every 10 steps, a middle one every 5. The value under the
 * centre line is the selected one; dragging or flinging moves the scale, it settles on a mark and
 * the listener gets the value as text ("170", or "60.5" for fractional steps).
 */
public class MyRulerView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    /**
     * Obtained on the first event of a gesture and recycled on up or cancel, so each gesture gets
     * a fresh one.
     */
    private VelocityTracker velocityTracker;
    private float minValue, maxValue, perValue;
    private float lineSpaceWidth, lineWidth, lineMaxHeight, lineMidHeight, lineMinHeight, textMarginTop;
    /** Distance in pixels from the minValue mark to the centre line. */
    private float offset;
    /**
     * Touch x of the previous event, so each move adds only the distance since then.
     */
    private float lastX;
    /**
     * Step last reported or set; setOffset compares against it so the listener fires once per mark
     * crossed, not once per pixel moved.
     */
    private int lastStep = -1;
    /**
     * Receives the selected value as text; while it is null, changes are only drawn.
     */
    private Function1<String, Unit> textChangedListener;

    public MyRulerView(Context context) {
        this(context, null);
    }

    public MyRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyRulerView);
        linePaint.setColor(a.getColor(R.styleable.MyRulerView_lineColor, Color.GRAY));
        lineMaxHeight = a.getDimension(R.styleable.MyRulerView_lineMaxHeight, 40 * d);
        lineMidHeight = a.getDimension(R.styleable.MyRulerView_lineMidHeight, 30 * d);
        lineMinHeight = a.getDimension(R.styleable.MyRulerView_lineMinHeight, 20 * d);
        lineSpaceWidth = a.getDimension(R.styleable.MyRulerView_lineSpaceWidth, 10 * d);
        lineWidth = a.getDimension(R.styleable.MyRulerView_lineWidth, 1 * d);
        maxValue = a.getFloat(R.styleable.MyRulerView_maxValue, 100);
        minValue = a.getFloat(R.styleable.MyRulerView_minValue, 0);
        perValue = a.getFloat(R.styleable.MyRulerView_perValue, 1);
        float selector = a.getFloat(R.styleable.MyRulerView_selectorValue, minValue);
        textPaint.setColor(a.getColor(R.styleable.MyRulerView_textColor, Color.DKGRAY));
        textMarginTop = a.getDimension(R.styleable.MyRulerView_textMarginTop, 10 * d);
        textPaint.setTextSize(a.getDimension(R.styleable.MyRulerView_textSize, 14 * d));
        textPaint.setTextAlign(Paint.Align.CENTER);
        a.recycle();
        linePaint.setStrokeWidth(lineWidth);
        // A zero or negative step would divide by zero or run the scale backwards in maxStep and
        // stepOf, so it falls back to 1.
        if (perValue <= 0) {
            perValue = 1;
        }
        scroller = new OverScroller(context);
        // Offset comes from the clamped, rounded step, so a selectorValue between marks starts on
        // the nearest mark; e.g. min 0, step 1, spacing 10 px and selector 2.4 give step 2 and
        // offset 20.
        offset = stepOf(selector) * lineSpaceWidth;
        lastStep = stepOf(selector);
    }

    /**
     * Number of steps from minValue to maxValue, rounded and never negative; e.g. 40 to 200 by 0.5
     * gives 320 steps, so 321 marks.
     */
    private int maxStep() {
        return Math.max(0, Math.round((maxValue - minValue) / perValue));
    }

    /**
     * Nearest step index for a value, clamped into 0..maxStep, so values outside the range land on
     * the end marks.
     */
    private int stepOf(float value) {
        return Math.max(0, Math.min(maxStep(), Math.round((value - minValue) / perValue)));
    }

    private String format(float value) {
        // Whole steps with a whole value print without decimals. Anything else prints one decimal
        // in the US locale, so the separator is always a point; e.g. with perValue 0.5, the value
        // 60 prints as "60.0".
        if (perValue == (int) perValue && value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    /**
     * Moves the scale to value without notifying the listener.
     */
    public void setSelectValue(float value) {
        // The fling is stopped first; otherwise computeScroll would keep moving offset away from
        // the new value.
        scroller.forceFinished(true);
        // lastStep moves along with offset, so the next setOffset doesn't report this step as a
        // change.
        lastStep = stepOf(value);
        offset = lastStep * lineSpaceWidth;
        invalidate();
    }

    public void setTextChangedListener(Function1<String, Unit> listener) {
        this.textChangedListener = listener;
    }

    private void setOffset(float newOffset) {
        // Offset is clamped to the span from the first to the last mark, so dragging past either
        // end stops there.
        offset = Math.max(0, Math.min(maxStep() * lineSpaceWidth, newOffset));
        // This is the mark nearest the centre line; e.g. spacing 10 and offset 57 give step 6,
        // reported as minValue + 6 * perValue.
        int step = Math.round(offset / lineSpaceWidth);
        if (step != lastStep) {
            lastStep = step;
            if (textChangedListener != null) {
                textChangedListener.invoke(format(minValue + step * perValue));
            }
        }
        invalidate();
    }

    private void settle() {
        // Snaps to the nearest mark; the rounded step is the same as before, so this only moves
        // the scale and notifies nobody.
        setOffset(Math.round(offset / lineSpaceWidth) * lineSpaceWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Height holds the longest mark, the gap and one line of label text, so labels under long
        // marks fit; width follows the measure spec's default handling.
        int height = (int) (lineMaxHeight + textMarginTop + fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float top = getPaddingTop();
        // Only marks within half a view width of the centre are drawn, plus one beyond each side;
        // e.g. width 400, offset 500 and spacing 10 draw steps 29 to 71.
        int first = Math.max(0, (int) ((offset - centre) / lineSpaceWidth) - 1);
        int last = Math.min(maxStep(), (int) ((offset + centre) / lineSpaceWidth) + 1);
        for (int i = first; i <= last; i++) {
            // Mark i sits at centre + i * spacing - offset, so the mark whose position equals
            // offset falls on the centre line.
            float x = centre + i * lineSpaceWidth - offset;
            // Long marks fall every 10 steps and middle ones every 5, counted from minValue rather
            // than from round values.
            float h = i % 10 == 0 ? lineMaxHeight : (i % 5 == 0 ? lineMidHeight : lineMinHeight);
            canvas.drawLine(x, top, x, top + h, linePaint);
            if (i % 10 == 0) {
                // Ascent is negative, so subtracting it puts the top of the text textMarginTop
                // below the long marks.
                canvas.drawText(format(minValue + i * perValue), x, top + lineMaxHeight + textMarginTop - textPaint.getFontMetrics().ascent, textPaint);
            }
        }
        // linePaint is shared with the marks, so the stroke is widened only for the thicker centre
        // line and then restored.
        float strokeWidth = linePaint.getStrokeWidth();
        linePaint.setStrokeWidth(lineWidth * 3);
        canvas.drawLine(centre, top, centre, top + lineMaxHeight, linePaint);
        linePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                // Once the ruler is touched, parents such as scrolling containers can't take over
                // the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises offset by the distance moved, bringing higher
                // values under the centre.
                setOffset(offset + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is in pixels per second. The tracker is recycled here and the field
                // cleared, so the next touch obtains a new one.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Above 300 px/s the release flings. Velocity is negated because offset grows as
                // the finger moves left, and the fling is bounded to the same range setOffset
                // clamps to.
                if (Math.abs(velocity) > 300) {
                    scroller.fling((int) offset, 0, -velocity, 0, 0, (int) (maxStep() * lineSpaceWidth), 0, 0);
                    postInvalidateOnAnimation();
                } else {
                    settle();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // True while the fling runs; each frame goes through setOffset, so the listener follows
        // every mark passed.
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrX());
            if (scroller.isFinished()) {
                // A fling can stop between marks, so its end is snapped like a slow release.
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }
}
