/*
 * Lays out a price as up to three runs with separate paints. parts() splits the money text at its
 * first point and can group the integer digits. contentWidth sums the runs and paddings for
 * onMeasure, and onDraw repeats the same walk from the left padding, placing each run where the
 * last ended. Both call parts() afresh, so the setters only store text and request layout and
 * redraw. All runs share one baseline placed from the integer paint's metrics.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welrilin.zhenda.R;

import java.text.DecimalFormat;

/**
 * Draws a price on one baseline: the prefix (e.g. "¥") in its own size and colour, the integer
 * part in integer_size and the point with everything after it in decimals_size. Text without a
 * point is drawn whole in integer_size, so "120积分" stays one run.
 */
public class PriceView extends View {
    private final Paint prefixPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint integerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decimalsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String prefixText;
    private String moneyText;
    private boolean integerThousands;
    private float prefixPadding;
    private float pointPaddingLeft;
    private float pointPaddingRight;

    public PriceView(Context context) {
        this(context, null);
    }

    public PriceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PriceView);
        // One colour serves the number; the prefix gets its own only when prefix_color is set.
        int valueColor = a.getColor(R.styleable.PriceView_value_color, Color.parseColor("#FF3B30"));
        prefixPaint.setColor(a.getColor(R.styleable.PriceView_prefix_color, valueColor));
        integerPaint.setColor(valueColor);
        decimalsPaint.setColor(valueColor);
        float integerSize = a.getDimension(R.styleable.PriceView_integer_size, sp(18));
        integerPaint.setTextSize(integerSize);
        // Prefix and decimals default to two thirds of the integer size, e.g. 12sp beside the 18sp
        // default.
        prefixPaint.setTextSize(a.getDimension(R.styleable.PriceView_prefix_size, integerSize * 2 / 3));
        decimalsPaint.setTextSize(a.getDimension(R.styleable.PriceView_decimals_size, integerSize * 2 / 3));
        integerThousands = a.getBoolean(R.styleable.PriceView_integer_thousands, false);
        prefixPadding = a.getDimension(R.styleable.PriceView_prefix_padding, 0);
        pointPaddingLeft = a.getDimension(R.styleable.PriceView_point_padding_left, 0);
        pointPaddingRight = a.getDimension(R.styleable.PriceView_point_padding_right, 0);
        prefixText = a.getString(R.styleable.PriceView_prefix_text);
        if (prefixText == null) {
            // Only an unset attribute gets the default symbol; setPrefixText(null) instead gives
            // an empty prefix, which drops the prefix and its padding.
            prefixText = "¥";
        }
        moneyText = a.getString(R.styleable.PriceView_value_text);
        if (moneyText == null) {
            moneyText = "";
        }
        a.recycle();
    }

    private float sp(float value) {
        // Converts sp to pixels with the current display metrics, so the default size follows the
        // user's font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setPrefixText(String prefixText) {
        this.prefixText = prefixText == null ? "" : prefixText;
        // The width depends on the text, so a new layout is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    public void setMoneyText(String moneyText) {
        this.moneyText = moneyText == null ? "" : moneyText;
        requestLayout();
        invalidate();
    }

    /**
     * Splits the money text into the integer part and the rest from the point on ("" when there
     * is no point); the integer part gets thousands separators when integer_thousands is set.
     */
    private String[] parts() {
        // Only the first point splits the text; e.g. "1.2.3" gives the integer "1" and the rest
        // "2.3".
        int point = moneyText.indexOf('.');
        String integer = point < 0 ? moneyText : moneyText.substring(0, point);
        String decimals = point < 0 ? "" : moneyText.substring(point + 1);
        // Grouping applies only to a plain run of four or more digits with an optional minus, so
        // "999" and "12a4" stay as given. The separator follows the default locale; e.g. "1234567"
        // becomes "1,234,567" in English.
        if (integerThousands && integer.matches("-?\\d{4,}")) {
            integer = new DecimalFormat("#,###").format(Long.parseLong(integer));
        }
        // The second entry is null when there is no point, but "" when the text ends in one, so
        // "12." still draws the point with nothing after it.
        return new String[]{integer, point < 0 ? null : decimals};
    }

    private float contentWidth(String[] parts) {
        float width = 0;
        // An empty prefix adds neither its width nor prefixPadding; onDraw makes the same test, so
        // measuring and drawing stay in step.
        if (prefixText.length() > 0) {
            width += prefixPaint.measureText(prefixText) + prefixPadding;
        }
        width += integerPaint.measureText(parts[0]);
        if (parts[1] != null) {
            // The point is measured with the decimals paint, just as onDraw draws it.
            width += pointPaddingLeft + decimalsPaint.measureText(".") + pointPaddingRight
                    + decimalsPaint.measureText(parts[1]);
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = integerPaint.getFontMetrics();
        // Rounded up so truncation doesn't cut off the last glyph.
        int width = (int) Math.ceil(contentWidth(parts())) + getPaddingLeft() + getPaddingRight();
        // The height is one line of the integer paint's font, from ascent to descent.
        int height = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] parts = parts();
        Paint.FontMetrics fm = integerPaint.getFontMetrics();
        int innerHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Centres the integer font's line box inside the padding, then subtracts the negative
        // ascent to reach the baseline; e.g. inner height 60, ascent -40 and descent 10 give top +
        // 5 + 40 = top + 45.
        float baseline = getPaddingTop() + (innerHeight - (fm.descent - fm.ascent)) / 2 - fm.ascent;
        float x = getPaddingLeft();
        if (prefixText.length() > 0) {
            canvas.drawText(prefixText, x, baseline, prefixPaint);
            x += prefixPaint.measureText(prefixText) + prefixPadding;
        }
        canvas.drawText(parts[0], x, baseline, integerPaint);
        x += integerPaint.measureText(parts[0]);
        if (parts[1] != null) {
            // Padding goes on both sides of the point, as in contentWidth, so the drawn runs fill
            // the measured width.
            x += pointPaddingLeft;
            canvas.drawText(".", x, baseline, decimalsPaint);
            x += decimalsPaint.measureText(".") + pointPaddingRight;
            canvas.drawText(parts[1], x, baseline, decimalsPaint);
        }
    }
}
