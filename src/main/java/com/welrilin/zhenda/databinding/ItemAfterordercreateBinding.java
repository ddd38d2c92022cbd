/*
 * Binds the item_afterordercreate layout: inflate builds the tree, and bind fetches six required
 * children from under a ConstraintLayout root. These are the addon, afterStatus, projectName,
 * projectPrice and projectnSum text views and the img image view. The result is a holder of final
 * references created only through bind, so every field is non-null once an instance exists.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemAfterordercreateBinding implements ViewBinding {
    public final TextView addon;
    public final TextView afterStatus;
    public final ImageView img;
    public final TextView projectName;
    public final TextView projectPrice;
    public final TextView projectnSum;
    private final ConstraintLayout rootView;

    private ItemAfterordercreateBinding(ConstraintLayout rootView, TextView addon, TextView afterStatus, ImageView img, TextView projectName, TextView projectPrice, TextView projectnSum) {
        this.rootView = rootView;
        this.addon = addon;
        this.afterStatus = afterStatus;
        this.img = img;
        this.projectName = projectName;
        this.projectPrice = projectPrice;
        this.projectnSum = projectnSum;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation; the caller attaches the root to a container later.
     */
    public static ItemAfterordercreateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attach is passed as false so parent only supplies layout params; the root is added to parent
     * here only when attachToParent is true, and then parent must not be null.
     */
    public static ItemAfterordercreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_afterordercreate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in declaration order and fails on the first missing one; id is
     * reassigned before each lookup so the message names it. For example, a layout lacking
     * projectPrice yields a message with projectPrice's resource name even though the views before
     * it were found.
     */
    public static ItemAfterordercreateBinding bind(View rootView) {
        int id = R.id.addon;
        TextView addon = (TextView) ViewBindings.findChildViewById(rootView, R.id.addon);
        if (addon != null) {
            id = R.id.afterStatus;
            TextView afterStatus = (TextView) ViewBindings.findChildViewById(rootView, R.id.afterStatus);
            if (afterStatus != null) {
                id = R.id.img;
                ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (img != null) {
                    id = R.id.projectName;
                    TextView projectName = (TextView) ViewBindings.findChildViewById(rootView, R.id.projectName);
                    if (projectName != null) {
                        id = R.id.projectPrice;
                        TextView projectPrice = (TextView) ViewBindings.findChildViewById(rootView, R.id.projectPrice);
                        if (projectPrice != null) {
                            id = R.id.projectnSum;
                            TextView projectnSum = (TextView) ViewBindings.findChildViewById(rootView, R.id.projectnSum);
                            if (projectnSum != null) {
                                // The root is cast to ConstraintLayout only after all children
                                // were found, so a layout whose root has another type fails here
                                // with a ClassCastException.
                                return new ItemAfterordercreateBinding((ConstraintLayout) rootView, addon, afterStatus, img, projectName, projectPrice, projectnSum);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
