/*
 * Holds typed references to the root ConstraintLayout and nine child views of the
 * activity_login_by_code_next layout, including a VerificationCodeView and a ShapeButton. Either
 * inflate overload builds the tree and passes it to bind, which looks up each required ID in ASCII
 * order of its name. Bind builds the holder only when all nine are found. The first missing ID
 * stops the lookups and throws NullPointerException with that ID's resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.jyn.vcview.VerificationCodeView;
import com.welrilin.zhenda.R;

public final class ActivityLoginByCodeNextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final ConstraintLayout agreeLine;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView codeLogin;

    /**
     * codeView is the VerificationCodeView class from com.jyn.vcview. bind requires a view of
     * exactly that type under this ID, or the typed assignment throws ClassCastException.
     */
    @NonNull
    public final VerificationCodeView codeView;

    @NonNull
    public final ShapeButton loginbBtn;

    /**
     * mobileLine is a LinearLayout here but a ConstraintLayout in ActivityLoginByCodeBinding,
     * while agreeLine differs the other way. A shared field name therefore does not mean a shared
     * type across these two screens.
     */
    @NonNull
    public final LinearLayout mobileLine;

    @NonNull
    public final TextView mobileTv;

    /**
     * Private, so bind is the only caller, and it passes only non-null views. agree, codeLogin and
     * mobileTv are all TextView, so the argument order must match this list exactly.
     */
    private ActivityLoginByCodeNextBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView agree,
                                           @NonNull ConstraintLayout agreeLine,
                                           @NonNull ImageView back, @NonNull CheckBox checkbox,
                                           @NonNull TextView codeLogin,
                                           @NonNull VerificationCodeView codeView,
                                           @NonNull ShapeButton loginbBtn,
                                           @NonNull LinearLayout mobileLine,
                                           @NonNull TextView mobileTv) {
        this.rootView = rootView;
        this.agree = agree;
        this.agreeLine = agreeLine;
        this.back = back;
        this.checkbox = checkbox;
        this.codeLogin = codeLogin;
        this.codeView = codeView;
        this.loginbBtn = loginbBtn;
        this.mobileLine = mobileLine;
        this.mobileTv = mobileTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByCodeNextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and the caller must
        // attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByCodeNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root itself. The manual addView
        // afterwards requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_login_by_code_next, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByCodeNextBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the missing view's ID.
        // For example, a layout lacking codeView stops after codeLogin and reports codeView, and
        // loginbBtn, mobileLine and mobileTv are never searched.
        missingId:
        {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.agreeLine;
            ConstraintLayout agreeLine = ViewBindings.findChildViewById(rootView, id);
            if (agreeLine == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.codeLogin;
            TextView codeLogin = ViewBindings.findChildViewById(rootView, id);
            if (codeLogin == null) {
                break missingId;
            }

            id = R.id.codeView;
            VerificationCodeView codeView = ViewBindings.findChildViewById(rootView, id);
            if (codeView == null) {
                break missingId;
            }

            id = R.id.loginbBtn;
            ShapeButton loginbBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginbBtn == null) {
                break missingId;
            }

            id = R.id.mobileLine;
            LinearLayout mobileLine = ViewBindings.findChildViewById(rootView, id);
            if (mobileLine == null) {
                break missingId;
            }

            id = R.id.mobileTv;
            TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
            if (mobileTv == null) {
                break missingId;
            }

            // The cast to ConstraintLayout throws ClassCastException if the root has any other
            // type.
            return new ActivityLoginByCodeNextBinding((ConstraintLayout) rootView, agree, agreeLine,
                    back, checkbox, codeLogin, codeView, loginbBtn, mobileLine, mobileTv);
        }
        // Reached only through a break, never after the return, so id is always the first missing
        // ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
