/*
 * Binds the item_afterimg layout, whose only required child is the img image view under a
 * ConstraintLayout root; the inflate overloads create the tree and pass it to bind, which returns
 * a holder exposing img and the root.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemAfterimgBinding implements ViewBinding {
    public final ImageView img;
    private final ConstraintLayout rootView;

    private ItemAfterimgBinding(ConstraintLayout rootView, ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemAfterimgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater keeps parent only as the source of layout params; the root is
     * added afterwards when attachToParent is true, which needs a non-null parent.
     */
    public static ItemAfterimgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_afterimg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With one required view no id tracking is needed; a missing img fails with its resource name,
     * and a root that is not a ConstraintLayout fails the cast.
     */
    public static ItemAfterimgBinding bind(View rootView) {
        ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
        if (img != null) {
            return new ItemAfterimgBinding((ConstraintLayout) rootView, img);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img)));
    }
}
