/*
 * Holds typed references to the root LinearLayout and seven child views of the activity_ke_fu
 * layout. Either inflate overload builds the tree and passes it to bind. Bind checks each required
 * ID in ASCII order of the names, from back through title, and builds the holder only if all are
 * found. A missing view ends the checks and throws NullPointerException with that view's resource
 * name, so no holder is returned with null fields.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ActivityKeFuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView kefuimg;

    @NonNull
    public final ConstraintLayout msgLine1;

    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final TextView rightTitle;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

    @NonNull
    public final TextView title;

    /**
     * Only bind calls this, with views it has already checked for null. back and kefuimg are both
     * ImageView, and rightTitle and title are both TextView, so swapping either pair would compile
     * but bind the wrong views.
     */
    private ActivityKeFuBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
                                @NonNull ImageView kefuimg, @NonNull ConstraintLayout msgLine1,
                                @NonNull RecyclerView recycle, @NonNull TextView rightTitle,
                                @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout smart,
                                @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.kefuimg = kefuimg;
        this.msgLine1 = msgLine1;
        this.recycle = recycle;
        this.rightTitle = rightTitle;
        this.smart = smart;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the root comes back detached, and its XML layout params
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root itself. Attaching
        // afterwards needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_ke_fu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityKeFuBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.kefuimg;
            ImageView kefuimg = ViewBindings.findChildViewById(rootView, id);
            if (kefuimg == null) {
                break missingId;
            }

            id = R.id.msgLine1;
            ConstraintLayout msgLine1 = ViewBindings.findChildViewById(rootView, id);
            if (msgLine1 == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            id = R.id.rightTitle;
            TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
            if (rightTitle == null) {
                break missingId;
            }

            id = R.id.smart;
            // smart and recycle are each looked up from the same rootView, so their nesting inside
            // each other does not matter; both only need to be descendants.
            com.scwang.smart.refresh.layout.SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
            if (smart == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ActivityKeFuBinding((LinearLayout) rootView, back, kefuimg, msgLine1, recycle,
                    rightTitle, smart, title);
        }
        // Reached only through a break, so id is the ID of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
