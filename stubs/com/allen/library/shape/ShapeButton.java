/*
 * Stand-in for the shape-view library's ShapeButton: an AppCompatButton whose background
 * is drawn from its ShapeBuilder (layout attributes first, then what the code sets and applies
 * with into).
 */
package com.allen.library.shape;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.allen.library.helper.ShapeBuilder;

public class ShapeButton extends AppCompatButton {

    private ShapeBuilder shapeBuilder;

    public ShapeButton(Context context) {
        this(context, null);
    }

    public ShapeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ShapeButton(Context context, AttributeSet attrs, int defStyleAttr) {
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
