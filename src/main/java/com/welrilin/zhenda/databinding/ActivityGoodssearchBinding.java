/*
 * Holds typed references to the root LinearLayout and twelve child views of the
 * activity_goodssearch layout, so a screen can reach them through fields instead of repeated
 * lookups. Either inflate overload builds the view tree and passes it to bind. Bind looks up each
 * required ID in turn and creates the holder only when every view is present. The first ID that
 * matches no view stops the lookups and raises a NullPointerException naming that ID, so a partly
 * filled holder is never returned.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceUpDownView;

public final class ActivityGoodssearchBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires. Its
     * LinearLayout type matches the cast that bind applies to the root it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final EditText edit;

    @NonNull
    public final RecyclerView recycleGoods;

    @NonNull
    public final RecyclerView recycleType;

    @NonNull
    public final TextView search;

    @NonNull
    public final ConstraintLayout searchLine;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

    @NonNull
    public final TextView text1;

    /**
     * text2 and text3 use the app's PriceUpDownView type. If the layout puts a view of another
     * class under those IDs, the typed assignment in bind throws ClassCastException, not the
     * missing-view exception.
     */
    @NonNull
    public final PriceUpDownView text2;

    @NonNull
    public final PriceUpDownView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final RelativeLayout text44;

    /**
     * Private, so instances come only from bind after each argument has been checked for null.
     * recycleGoods and recycleType share a type, as do the three TextView parameters, so swapping
     * two of them would still compile but would bind the wrong views.
     */
    private ActivityGoodssearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                       @NonNull EditText edit, @NonNull RecyclerView recycleGoods,
                                       @NonNull RecyclerView recycleType, @NonNull TextView search,
                                       @NonNull ConstraintLayout searchLine,
                                       @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smart,
                                       @NonNull TextView text1, @NonNull PriceUpDownView text2,
                                       @NonNull PriceUpDownView text3, @NonNull TextView text4,
                                       @NonNull RelativeLayout text44) {
        this.rootView = rootView;
        this.back = back;
        this.edit = edit;
        this.recycleGoods = recycleGoods;
        this.recycleType = recycleType;
        this.search = search;
        this.searchLine = searchLine;
        this.smart = smart;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text44 = text44;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGoodssearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGoodssearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent. A non-null parent still lets the root's XML layout parameters be
        // resolved against it.
        View root = inflater.inflate(R.layout.activity_goodssearch, parent, false);
        // Attaching by hand keeps the returned view the layout root. When attachToParent is true,
        // parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoodssearchBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // The labeled block gives all failed lookups a single exit: each null result breaks to the
        // exception code after the block, and the only normal way out is the return at its end.
        // Lookups run in ASCII order of the ID names, from back to text44.
        missingId:
        {
            id = R.id.back;
            // findChildViewById searches the descendants of rootView and yields null when none has
            // the ID, which triggers the break.
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.edit;
            EditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.recycleGoods;
            RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
            if (recycleGoods == null) {
                break missingId;
            }

            id = R.id.recycleType;
            RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
            if (recycleType == null) {
                break missingId;
            }

            id = R.id.search;
            TextView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.searchLine;
            ConstraintLayout searchLine = ViewBindings.findChildViewById(rootView, id);
            if (searchLine == null) {
                break missingId;
            }

            id = R.id.smart;
            com.scwang.smart.refresh.layout.SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            PriceUpDownView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            PriceUpDownView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text44;
            RelativeLayout text44 = ViewBindings.findChildViewById(rootView, id);
            if (text44 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind receives a root that is not a
            // LinearLayout.
            return new ActivityGoodssearchBinding((LinearLayout) rootView, back, edit, recycleGoods,
                    recycleType, search, searchLine, smart, text1, text2, text3, text4, text44);
        }
        // Resolves the numeric ID to its resource name, for example "com.welrilin.zhenda:id/edit", so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // If both back and edit are absent, only back is reported, because the block breaks on the
        // first missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
