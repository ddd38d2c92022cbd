/*
 * Wraps its content in one inner host chosen by the nestedScrollingEnabled attribute: the enabling
 * host when the attribute is true or absent, the disabling host when it is false. The inner host
 * fills this layout. Every other child added, including children inflated from XML, is placed
 * inside the inner host.
 */
package com.welrilin.zhenda.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welrilin.zhenda.R;

public class NestedScrollableHost extends FrameLayout {
    private boolean nestedScrollable;

    ViewGroup proxyView;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray styledAttrs =
                context.obtainStyledAttributes(attrs, new int[]{R.attr.nestedScrollingEnabled});

        nestedScrollable = styledAttrs.getBoolean(0, true);
        proxyView = nestedScrollable ? new EnableNestedScrollableHost(context) :
                new DisableNestedScrollableHost(context);

        addView(proxyView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        styledAttrs.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // The other addView overloads delegate to this one. The constructor's call therefore
        // reaches super, and every other child is redirected into proxyView.
        if (child != proxyView) {
            proxyView.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }
}
