/*
 * Draws one 2-pixel horizontal line along the top edge of the view, dashed light grey when the
 * type is 1 and solid white for any other type. The two-argument constructor, the one used when
 * inflating from XML, reads type and color from the DashView styleable and sets up both paints.
 * onDraw then picks one of the two paints by type.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.welrilin.zhenda.R;

public class DashView extends View {
    /**
     * Selects the paint in onDraw: 1 gives the dashed line and anything else gives the solid one.
     * The XML default is 1.
     */
    private int type;
    private int color;

    public DashView(Context context) {
        super(context);
    }
    public DashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    public DashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    Paint dashLine = new Paint(Paint.ANTI_ALIAS_FLAG); //设置一个画笔
    Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DashView);
        type = array.getInt(R.styleable.DashView_type,1);
        color = array.getColor(R.styleable.DashView_color,-1);
        array.recycle();

        dashLine.setColor(Color.parseColor("#FFCCCCCC"));
        line.setColor(Color.parseColor("#FFFFFF"));
        dashLine.setStyle(Paint.Style.STROKE); //设置空心
        line.setStyle(Paint.Style.STROKE); //设置空心
        dashLine.setStrokeWidth(2); //设置画笔的宽度为2px
        line.setStrokeWidth(2);
        // The dash pattern draws 3 pixels and skips 3 pixels, starting at phase 0. A 12-pixel line
        // therefore shows two dashes, at 0–3 and 6–9.
        dashLine.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (type == 1){
            canvas.drawLine(0, 0, canvas.getWidth(), 0, dashLine);
        }else {
            canvas.drawLine(0, 0, canvas.getWidth(), 0, line);
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setType(int type) {
        this.type = type;
    }

}
