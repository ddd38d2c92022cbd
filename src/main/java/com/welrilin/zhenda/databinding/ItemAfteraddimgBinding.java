/*
 * Binds the item_afteraddimg layout to typed references: the inflate overloads build the view tree
 * and hand it to bind. bind looks up the addImg container and the del and img image views under a
 * ConstraintLayout root, then wraps them in one holder of final fields. Callers reach the views
 * through those fields and the root through getRoot.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemAfteraddimgBinding implements ViewBinding {
    public final LinearLayout addImg;
    public final ImageView del;
    public final ImageView img;
    private final ConstraintLayout rootView;

    private ItemAfteraddimgBinding(ConstraintLayout rootView, LinearLayout addImg, ImageView del, ImageView img) {
        this.rootView = rootView;
        this.addImg = addImg;
        this.del = del;
        this.img = img;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached item with no parent, so the root's layout params from XML are not applied
     * until the caller adds it to a container.
     */
    public static ItemAfteraddimgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attach set to false, so parent only supplies layout params; the
     * root is added here only when attachToParent is true, and then parent must be non-null.
     */
    public static ItemAfteraddimgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_afteraddimg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks addImg, del, then img in that order; id always holds the view being sought, so if
     * addImg is found but del is missing, the exception names del.
     */
    public static ItemAfteraddimgBinding bind(View rootView) {
        int id = R.id.addImg;
        LinearLayout addImg = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.addImg);
        if (addImg != null) {
            id = R.id.del;
            ImageView del = (ImageView) ViewBindings.findChildViewById(rootView, R.id.del);
            if (del != null) {
                id = R.id.img;
                ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                if (img != null) {
                    return new ItemAfteraddimgBinding((ConstraintLayout) rootView, addImg, del, img);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
