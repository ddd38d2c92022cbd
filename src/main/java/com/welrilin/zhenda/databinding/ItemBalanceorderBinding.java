/*
 * Binds the item_balanceorder layout: four text views named balance, date, status and text under a
 * ConstraintLayout root. The inflate overloads create the tree and delegate to bind, which is the
 * only place an instance is built, so a returned binding holds all four views.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemBalanceorderBinding implements ViewBinding {
    public final TextView balance;
    public final TextView date;
    private final ConstraintLayout rootView;
    public final TextView status;
    public final TextView text;

    private ItemBalanceorderBinding(ConstraintLayout rootView, TextView balance, TextView date, TextView status, TextView text) {
        this.rootView = rootView;
        this.balance = balance;
        this.date = date;
        this.status = status;
        this.text = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so layout params from the item's root XML are not applied until the view
     * is placed in a container.
     */
    public static ItemBalanceorderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never asked to attach; parent is used for layout params, and the root is
     * added here only when attachToParent is true, in which case parent must be non-null.
     */
    public static ItemBalanceorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_balanceorder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the one before succeeded; id always names the view currently
     * sought, so with balance and date present but status absent, the exception reports status.
     */
    public static ItemBalanceorderBinding bind(View rootView) {
        int id = R.id.balance;
        TextView balance = (TextView) ViewBindings.findChildViewById(rootView, R.id.balance);
        if (balance != null) {
            id = R.id.date;
            TextView date = (TextView) ViewBindings.findChildViewById(rootView, R.id.date);
            if (date != null) {
                id = R.id.status;
                TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.status);
                if (status != null) {
                    id = R.id.text;
                    TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
                    if (text != null) {
                        return new ItemBalanceorderBinding((ConstraintLayout) rootView, balance, date, status, text);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
