/*
 * Binds the item_bank layout: the inflate methods create the view tree, and bind gathers six
 * required children from under a ConstraintLayout root. These are the bg and logo image views and
 * the cardNums, del, name and type text views. The resulting holder exposes them as final fields
 * and the root through getRoot; del here is a TextView, not an image view.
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

public final class ItemBankBinding implements ViewBinding {
    public final ImageView bg;
    public final TextView cardNums;
    public final TextView del;
    public final ImageView logo;
    public final TextView name;
    private final ConstraintLayout rootView;
    public final TextView type;

    private ItemBankBinding(ConstraintLayout rootView, ImageView bg, TextView cardNums, TextView del, ImageView logo, TextView name, TextView type) {
        this.rootView = rootView;
        this.bg = bg;
        this.cardNums = cardNums;
        this.del = del;
        this.logo = logo;
        this.name = name;
        this.type = type;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Creates an unattached item; layout params in the root XML are ignored until it joins a
     * container.
     */
    public static ItemBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params while the inflater is told not to attach; attaching happens
     * here only when attachToParent is true, which requires parent to be non-null.
     */
    public static ItemBankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up bg, cardNums, del, logo, name and type in order and stops at the first gap; id is
     * set before each lookup, so with bg found and cardNums missing, the message names cardNums.
     */
    public static ItemBankBinding bind(View rootView) {
        int id = R.id.bg;
        ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bg);
        if (bg != null) {
            id = R.id.cardNums;
            TextView cardNums = (TextView) ViewBindings.findChildViewById(rootView, R.id.cardNums);
            if (cardNums != null) {
                id = R.id.del;
                TextView del = (TextView) ViewBindings.findChildViewById(rootView, R.id.del);
                if (del != null) {
                    id = R.id.logo;
                    ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logo);
                    if (logo != null) {
                        id = R.id.name;
                        TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                        if (name != null) {
                            id = R.id.type;
                            TextView type = (TextView) ViewBindings.findChildViewById(rootView, R.id.type);
                            if (type != null) {
                                return new ItemBankBinding((ConstraintLayout) rootView, bg, cardNums, del, logo, name, type);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
