/*
 * Binds the item_afterorder layout: the inflate overloads create the view tree, and bind collects
 * eight required children from under a ConstraintLayout root into one holder of final fields. The
 * children are the afterStatus, orderId, orderStatus and payText text views, the payLine row, a
 * PriceView, a nested RecyclerView and the recycleLine view. bind is the single path that builds
 * an instance, so a binding returned from either inflate method has every field set.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ItemAfterorderBinding implements ViewBinding {
    public final TextView afterStatus;
    public final TextView orderId;
    public final TextView orderStatus;
    public final LinearLayout payLine;
    public final TextView payText;
    public final PriceView priceView;
    /**
     * Nested list inside the item; the binding sets no adapter or layout manager, so the caller
     * must supply them.
     */
    public final RecyclerView recycle;
    /**
     * Held as a plain View because bind does not cast it to a narrower type.
     */
    public final View recycleLine;
    private final ConstraintLayout rootView;

    private ItemAfterorderBinding(ConstraintLayout rootView, TextView afterStatus, TextView orderId, TextView orderStatus, LinearLayout payLine, TextView payText, PriceView priceView, RecyclerView recycle, View recycleLine) {
        this.rootView = rootView;
        this.afterStatus = afterStatus;
        this.orderId = orderId;
        this.orderStatus = orderStatus;
        this.payLine = payLine;
        this.payText = payText;
        this.priceView = priceView;
        this.recycle = recycle;
        this.recycleLine = recycleLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates without a parent, so the item's root layout params from XML are dropped until it is
     * added to a container.
     */
    public static ItemAfterorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only lends layout params to the inflation; attaching is done by hand
     * afterwards and only when attachToParent is true, which requires parent to be non-null.
     */
    public static ItemAfterorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_afterorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up one by one and stops at the first one absent; id is updated before each
     * lookup so the thrown message names that view. For example, if every view up to payLine is
     * found but payText is missing, the message reports payText.
     */
    public static ItemAfterorderBinding bind(View rootView) {
        int id = R.id.afterStatus;
        TextView afterStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.afterStatus);
        if (afterStatus != null) {
            id = R.id.orderId;
            TextView orderId = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderId);
            if (orderId != null) {
                id = R.id.orderStatus;
                TextView orderStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.orderStatus);
                if (orderStatus != null) {
                    id = R.id.payLine;
                    LinearLayout payLine = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.payLine);
                    if (payLine != null) {
                        id = R.id.payText;
                        TextView payText = (TextView) ViewBindings.findChildViewById(rootView, R.id.payText);
                        if (payText != null) {
                            id = R.id.priceView;
                            PriceView priceView = (PriceView) ViewBindings.findChildViewById(rootView, R.id.priceView);
                            if (priceView != null) {
                                id = R.id.recycle;
                                RecyclerView recycle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycle);
                                if (recycle != null) {
                                    id = R.id.recycleLine;
                                    // No cast here, so a view of any type with this id is
                                    // accepted.
                                    View recycleLine = ViewBindings.findChildViewById(rootView, R.id.recycleLine);
                                    if (recycleLine != null) {
                                        return new ItemAfterorderBinding((ConstraintLayout) rootView, afterStatus, orderId, orderStatus, payLine, payText, priceView, recycle, recycleLine);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
