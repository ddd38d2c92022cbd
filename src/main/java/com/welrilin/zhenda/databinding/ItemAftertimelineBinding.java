/*
 * Binds the item_aftertimeline layout, made of a DashView, a TextView and a ShapeTextView under a
 * ConstraintLayout root. The inflate methods create the tree, and bind collects the three views
 * into a holder of final fields. Each field is filled once by bind and never reassigned.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.DashView;

public final class ItemAftertimelineBinding implements ViewBinding {
    public final DashView dashView1;
    private final ConstraintLayout rootView;
    public final TextView textTv1;
    public final ShapeTextView view1;

    private ItemAftertimelineBinding(ConstraintLayout rootView, DashView dashView1, TextView textTv1, ShapeTextView view1) {
        this.rootView = rootView;
        this.dashView1 = dashView1;
        this.textTv1 = textTv1;
        this.view1 = view1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAftertimelineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false lets parent provide layout params without adding the
     * view; it is added afterwards only if attachToParent is true, which requires a non-null
     * parent.
     */
    public static ItemAftertimelineBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_aftertimeline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds dashView1, textTv1 and view1 in that order; id tracks the view being sought, so a
     * missing textTv1, for instance, is reported by its own resource name rather than by
     * dashView1's.
     */
    public static ItemAftertimelineBinding bind(View rootView) {
        int id = R.id.dashView1;
        DashView dashView1 = (DashView) ViewBindings.findChildViewById(rootView, R.id.dashView1);
        if (dashView1 != null) {
            id = R.id.textTv1;
            TextView textTv1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTv1);
            if (textTv1 != null) {
                id = R.id.view1;
                ShapeTextView view1 = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.view1);
                if (view1 != null) {
                    return new ItemAftertimelineBinding((ConstraintLayout) rootView, dashView1, textTv1, view1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
