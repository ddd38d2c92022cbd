/*
 * Stand-in for the shape-view library's ShapeRelativeLayout: a RelativeLayout whose background
 * is drawn from its ShapeBuilder (layout attributes first, then what the code sets and applies
 * with into).
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.allen.library.helper.ShapeBuilder;

public class ShapeRelativeLayout extends RelativeLayout {

    private ShapeBuilder shapeBuilder;

    public ShapeRelativeLayout(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        shapeBuilder = ShapeBuilder.from(context, attrs);
        if (shapeBuilder.isSet()) {
            shapeBuilder.into(this);
        }
    }

    public ShapeBuilder getShapeBuilder() {
        return shapeBuilder;
    }
}
