/*
 * Stand-in for the shape-view library's ShapeBuilder: holds the fill, stroke and corners of a
 * shape view and paints them as a GradientDrawable background.
 */
package com.allen.library.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Chained setters change the shape; {@link #into(View)} applies it as the view's background.
 */
public class ShapeBuilder {

    private int solidColor = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;
    private int strokeWidth;
    private float cornersRadius;
    private final float[] corners = new float[4];
    private boolean set;

    /**
     * Reads the shape attributes a layout gives the view (shapeSolidColor, shapeStrokeColor,
     * shapeStrokeWidth, shapeCornersRadius, shapeCornersTopLeftRadius, shapeCornersTopRightRadius,
     * shapeCornersBottomRightRadius, shapeCornersBottomLeftRadius), matched by attribute name.
     */
    public static ShapeBuilder from(Context context, AttributeSet attrs) {
        ShapeBuilder builder = new ShapeBuilder();
        if (attrs == null) {
            return builder;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            int id = attrs.getAttributeNameResource(i);
            if (name == null || !name.startsWith("shape") || id == 0) {
                continue;
            }
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
            switch (name) {
                case "shapeSolidColor":
                    builder.setShapeSolidColor(a.getColor(0, Color.TRANSPARENT));
                    break;
                case "shapeStrokeColor":
                    builder.setShapeStrokeColor(a.getColor(0, Color.TRANSPARENT));
                    break;
                case "shapeStrokeWidth":
                    builder.setShapeStrokeWidth(a.getDimensionPixelSize(0, 0));
                    break;
                case "shapeCornersRadius":
                    builder.setShapeCornersRadius(a.getDimension(0, 0));
                    break;
                case "shapeCornersTopLeftRadius":
                    builder.corner(0, a.getDimension(0, 0));
                    break;
                case "shapeCornersTopRightRadius":
                    builder.corner(1, a.getDimension(0, 0));
                    break;
                case "shapeCornersBottomRightRadius":
                    builder.corner(2, a.getDimension(0, 0));
                    break;
                case "shapeCornersBottomLeftRadius":
                    builder.corner(3, a.getDimension(0, 0));
                    break;
                // Any other shape attribute, such as the library's gradient or selector-state
                // settings, is skipped in this stub, so it draws nothing; the library applies
                // those too.
                default:
                    break;
            }
            a.recycle();
        }
        return builder;
    }

    private void corner(int index, float radius) {
        corners[index] = radius;
        set = true;
    }

    public ShapeBuilder setShapeSolidColor(int color) {
        solidColor = color;
        set = true;
        return this;
    }

    public ShapeBuilder setShapeStrokeColor(int color) {
        strokeColor = color;
        set = true;
        return this;
    }

    /** Stroke width in pixels. */
    public ShapeBuilder setShapeStrokeWidth(int width) {
        strokeWidth = width;
        set = true;
        return this;
    }

    /** One radius, in pixels, for all four corners. */
    public ShapeBuilder setShapeCornersRadius(float radius) {
        cornersRadius = radius;
        set = true;
        return this;
    }

    /** True once any shape value came from the layout or a setter. */
    public boolean isSet() {
        return set;
    }

    public GradientDrawable build() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        drawable.setStroke(strokeWidth, strokeColor);
        if (corners[0] + corners[1] + corners[2] + corners[3] > 0) {
            drawable.setCornerRadii(new float[]{corners[0], corners[0], corners[1], corners[1],
                    corners[2], corners[2], corners[3], corners[3]});
        } else {
            drawable.setCornerRadius(cornersRadius);
        }
        return drawable;
    }

    public void into(View view) {
        view.setBackground(build());
    }
}
