/*
 * Wraps the activity_login_by_phone layout without any child view references, keeping only its
 * ConstraintLayout root. Either inflate overload creates the tree, and bind wraps it with no ID
 * lookups.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrilin.zhenda.R;

public final class ActivityLoginByPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityLoginByPhoneBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_by_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByPhoneBinding bind(@NonNull View rootView) {
        // Without this check, a null root would pass the cast below unchanged and yield a holder
        // whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ActivityLoginByPhoneBinding((ConstraintLayout) rootView);
    }
}
