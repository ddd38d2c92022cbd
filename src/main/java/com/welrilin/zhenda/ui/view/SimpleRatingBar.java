/*
 * onMeasure sizes a row of equal star slots with gaps between them. onDraw picks full, half or
 * empty art for each slot from grade. When a listener is set, onTouchEvent turns the touch x into
 * a new grade. setGrade clamps and redraws without calling the listener, while touch changes call
 * it. Any grade strictly between two whole numbers shows a half star, whatever its fraction.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.welrilin.zhenda.R;

/**
 * A row of gradeCount stars showing grade: full stars use fillDrawable, a remaining half uses
 * halfDrawable and the rest normalDrawable. With a change listener set, touching the row sets the
 * grade, rounded up to gradeStep (1 or 0.5).
 */
public class SimpleRatingBar extends View {
    private Drawable normalDrawable;
    private Drawable halfDrawable;
    private Drawable fillDrawable;
    private int gradeCount;
    /**
     * setGrade keeps this within 0..gradeCount; the XML value is used as given.
     */
    private float grade;
    private float gradeStep;
    private int gradeWidth;
    private int gradeHeight;
    private int gradeSpace;
    private OnRatingChangeListener listener;

    /**
     * fromUser is always true from this class, since only touch handling calls the listener.
     */
    public interface OnRatingChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleRatingBar);
        normalDrawable = a.getDrawable(R.styleable.SimpleRatingBar_normalDrawable);
        halfDrawable = a.getDrawable(R.styleable.SimpleRatingBar_halfDrawable);
        fillDrawable = a.getDrawable(R.styleable.SimpleRatingBar_fillDrawable);
        // Each state falls back to the bundled star icon when its attribute is missing.
        if (normalDrawable == null) {
            normalDrawable = ContextCompat.getDrawable(context, R.mipmap.rating_star_off_ic);
        }
        if (halfDrawable == null) {
            halfDrawable = ContextCompat.getDrawable(context, R.mipmap.rating_star_half_ic);
        }
        if (fillDrawable == null) {
            fillDrawable = ContextCompat.getDrawable(context, R.mipmap.rating_star_fill_ic);
        }
        gradeCount = a.getInt(R.styleable.SimpleRatingBar_gradeCount, 5);
        grade = a.getFloat(R.styleable.SimpleRatingBar_grade, 0);
        gradeStep = a.getFloat(R.styleable.SimpleRatingBar_gradeStep, 1);
        float density = getResources().getDisplayMetrics().density;
        gradeWidth = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeWidth, (int) (16 * density));
        // Height defaults to the width, giving square slots.
        gradeHeight = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeHeight, gradeWidth);
        gradeSpace = a.getDimensionPixelSize(R.styleable.SimpleRatingBar_gradeSpace, (int) (4 * density));
        a.recycle();
    }

    public void setGrade(float grade) {
        // Clamped to the drawable range. The listener isn't called, so a grade set from code isn't
        // reported as a user change.
        this.grade = Math.max(0, Math.min(gradeCount, grade));
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // There are gradeCount slots and one gap fewer; e.g. 5 stars of 48 px with 12 px gaps need
        // 5*48 + 4*12 = 288 px plus padding.
        int width = getPaddingLeft() + getPaddingRight() + gradeCount * gradeWidth + Math.max(0, gradeCount - 1) * gradeSpace;
        int height = getPaddingTop() + getPaddingBottom() + gradeHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < gradeCount; i++) {
            Drawable drawable;
            // Slot i is full once grade reaches i + 1 and half for any grade strictly between i
            // and i + 1; e.g. grade 3.2 gives three full, one half and one empty star out of five.
            if (grade >= i + 1) {
                drawable = fillDrawable;
            } else if (grade > i) {
                drawable = halfDrawable;
            } else {
                drawable = normalDrawable;
            }
            // A null drawable leaves its slot blank, but left still advances so the following
            // stars keep their places.
            if (drawable != null) {
                drawable.setBounds(left, top, left + gradeWidth, top + gradeHeight);
                drawable.draw(canvas);
            }
            left += gradeWidth + gradeSpace;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a listener, or while disabled, the bar is read-only and touches get the default
        // handling.
        if (listener == null || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // x is measured from the first star's left edge; each slot plus its gap spans one
            // grade unit.
            float x = event.getX() - getPaddingLeft();
            float raw = x / (gradeWidth + gradeSpace);
            float step = gradeStep > 0 ? gradeStep : 1;
            // Rounds up to the step, so any touch inside a star counts it; e.g. a 60 px unit, step
            // 0.5 and x 75 give raw 1.25, 2.5 steps rounded up to 3, value 1.5.
            float value = (float) Math.ceil(raw / step) * step;
            // Clamped to at least one step, so a touch left of the stars gives the lowest rating
            // rather than 0, and to at most gradeCount.
            value = Math.max(step, Math.min(gradeCount, value));
            // DOWN, MOVE and UP all re-evaluate the position, but the listener hears only actual
            // changes.
            if (value != grade) {
                grade = value;
                invalidate();
                listener.onRatingChanged(this, grade, true);
            }
            // Consuming the event keeps the rest of the gesture coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
