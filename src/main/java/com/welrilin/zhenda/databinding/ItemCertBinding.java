/*
 * Binds the item_cert layout, which has twelve required children under a ConstraintLayout root.
 * They are the buyadd and buyreduce containers around the buyinput text, a CheckBox, the
 * couponAfterText, guige and name text views, an ImageView, a ShapeTextView called noStock, a
 * PriceView and two plain views. The inflate overloads create the tree and pass it to bind, the
 * only path that builds an instance, so every field of a returned binding is set. The binding sets
 * no listeners, text or checked state; that is left to the caller.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ItemCertBinding implements ViewBinding {
    public final RelativeLayout buyadd;
    public final TextView buyinput;
    public final RelativeLayout buyreduce;
    /**
     * The binding keeps only a reference and stores no checked state of its own; read the state
     * from the view.
     */
    public final CheckBox check;
    public final TextView couponAfterText;
    public final TextView guige;
    public final ImageView img;
    public final TextView name;
    public final ShapeTextView noStock;
    public final PriceView priceView;
    private final ConstraintLayout rootView;
    /**
     * view1 and view2 are kept as plain View, since bind does not cast them.
     */
    public final View view1;
    public final View view2;

    private ItemCertBinding(ConstraintLayout rootView, RelativeLayout buyadd, TextView buyinput, RelativeLayout buyreduce, CheckBox check, TextView couponAfterText, TextView guige, ImageView img, TextView name, ShapeTextView noStock, PriceView priceView, View view1, View view2) {
        this.rootView = rootView;
        this.buyadd = buyadd;
        this.buyinput = buyinput;
        this.buyreduce = buyreduce;
        this.check = check;
        this.couponAfterText = couponAfterText;
        this.guige = guige;
        this.img = img;
        this.name = name;
        this.noStock = noStock;
        this.priceView = priceView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Detached inflation with no parent, so the root's XML layout params wait until the caller
     * adds it to a container.
     */
    public static ItemCertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets attach set to false so parent only shapes layout params; the root is added
     * by hand when attachToParent is true, and parent must be non-null then.
     */
    public static ItemCertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve lookups are nested in order, each run only after the previous one found its view; id
     * is updated before each, so the message always names the first missing view. For example,
     * with every view up to noStock present but priceView absent, the exception reports priceView.
     */
    public static ItemCertBinding bind(View rootView) {
        int id = R.id.buyadd;
        RelativeLayout buyadd = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buyadd);
        if (buyadd != null) {
            id = R.id.buyinput;
            TextView buyinput = (TextView) ViewBindings.findChildViewById(rootView, R.id.buyinput);
            if (buyinput != null) {
                id = R.id.buyreduce;
                RelativeLayout buyreduce = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.buyreduce);
                if (buyreduce != null) {
                    id = R.id.check;
                    CheckBox check = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.check);
                    if (check != null) {
                        id = R.id.couponAfterText;
                        TextView couponAfterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.couponAfterText);
                        if (couponAfterText != null) {
                            id = R.id.guige;
                            TextView guige = (TextView) ViewBindings.findChildViewById(rootView, R.id.guige);
                            if (guige != null) {
                                id = R.id.img;
                                ImageView img = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img);
                                if (img != null) {
                                    id = R.id.name;
                                    TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                                    if (name != null) {
                                        id = R.id.noStock;
                                        ShapeTextView noStock = (ShapeTextView) ViewBindings.findChildViewById(rootView, R.id.noStock);
                                        if (noStock != null) {
                                            id = R.id.priceView;
                                            PriceView priceView = (PriceView) ViewBindings.findChildViewById(rootView, R.id.priceView);
                                            if (priceView != null) {
                                                id = R.id.view1;
                                                View view1 = ViewBindings.findChildViewById(rootView, R.id.view1);
                                                if (view1 != null) {
                                                    id = R.id.view2;
                                                    View view2 = ViewBindings.findChildViewById(rootView, R.id.view2);
                                                    if (view2 != null) {
                                                        // The root cast comes last, after all twelve
                                                        // children were found, so a root that is not a
                                                        // ConstraintLayout fails with a ClassCastException
                                                        // rather than the missing-view message.
                                                        return new ItemCertBinding((ConstraintLayout) rootView, buyadd, buyinput, buyreduce, check, couponAfterText, guige, img, name, noStock, priceView, view1, view2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the tracked id into
        // its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
