/*
 * Holds typed references to the root ConstraintLayout and twenty-one child views of the
 * activity_login_by_code layout. These are two EditTexts, two CheckBoxes, one ShapeButton, seven
 * ImageViews, six TextViews and three container layouts. Either inflate overload builds the tree
 * and hands it to bind, which resolves each required ID in ASCII order of its name before it calls
 * the private constructor. The first missing ID aborts with a NullPointerException naming it, so a
 * returned holder has every field set.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityLoginByCodeBinding implements ViewBinding {
    /**
     * Typed ConstraintLayout to match the cast in bind; getRoot returns this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agree;

    @NonNull
    public final TextView agree2;

    /**
     * agreeLine is a LinearLayout here but a ConstraintLayout in ActivityLoginByCodeNextBinding,
     * so code shared by both screens cannot treat it as one type.
     */
    @NonNull
    public final LinearLayout agreeLine;

    @NonNull
    public final ImageView back;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView codeLogin;

    @NonNull
    public final EditText editMobile;

    @NonNull
    public final EditText editPwd;

    /**
     * eyes is typed CheckBox rather than ImageView, so it carries a checked state that callers can
     * read or set.
     */
    @NonNull
    public final CheckBox eyes;

    @NonNull
    public final TextView forgetPwd;

    @NonNull
    public final ImageView loginDy;

    @NonNull
    public final ImageView loginKs;

    @NonNull
    public final ImageView loginWx;

    @NonNull
    public final ImageView loginZfb;

    /**
     * loginbBtn is the ShapeButton class from com.allen.library. A view of another class under
     * this ID makes the typed assignment in bind throw ClassCastException.
     */
    @NonNull
    public final ShapeButton loginbBtn;

    @NonNull
    public final ImageView mobileDel;

    @NonNull
    public final ConstraintLayout mobileLine;

    @NonNull
    public final TextView oneKey;

    @NonNull
    public final ImageView pwdDelete;

    @NonNull
    public final ConstraintLayout pwdLine;

    @NonNull
    public final TextView pwdLogin;

    /**
     * Private and reached only from bind. There are seven ImageView, six TextView, three
     * ConstraintLayout (root included), two EditText and two CheckBox parameters. An argument
     * swapped with another of the same type still compiles, so the order at the call in bind must
     * match this list.
     */
    private ActivityLoginByCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree,
                                       @NonNull TextView agree2, @NonNull LinearLayout agreeLine,
                                       @NonNull ImageView back, @NonNull CheckBox checkbox,
                                       @NonNull TextView codeLogin, @NonNull EditText editMobile,
                                       @NonNull EditText editPwd, @NonNull CheckBox eyes,
                                       @NonNull TextView forgetPwd, @NonNull ImageView loginDy,
                                       @NonNull ImageView loginKs, @NonNull ImageView loginWx,
                                       @NonNull ImageView loginZfb, @NonNull ShapeButton loginbBtn,
                                       @NonNull ImageView mobileDel,
                                       @NonNull ConstraintLayout mobileLine, @NonNull TextView oneKey,
                                       @NonNull ImageView pwdDelete,
                                       @NonNull ConstraintLayout pwdLine, @NonNull TextView pwdLogin) {
        this.rootView = rootView;
        this.agree = agree;
        this.agree2 = agree2;
        this.agreeLine = agreeLine;
        this.back = back;
        this.checkbox = checkbox;
        this.codeLogin = codeLogin;
        this.editMobile = editMobile;
        this.editPwd = editPwd;
        this.eyes = eyes;
        this.forgetPwd = forgetPwd;
        this.loginDy = loginDy;
        this.loginKs = loginKs;
        this.loginWx = loginWx;
        this.loginZfb = loginZfb;
        this.loginbBtn = loginbBtn;
        this.mobileDel = mobileDel;
        this.mobileLine = mobileLine;
        this.oneKey = oneKey;
        this.pwdDelete = pwdDelete;
        this.pwdLine = pwdLine;
        this.pwdLogin = pwdLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, and the caller is responsible for attaching it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginByCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never allowed to attach, so the layout root, not the parent, is what
        // bind receives. Manual attach follows and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login_by_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginByCodeBinding bind(@NonNull View rootView) {
        // Keeps the ID being looked up, so after a break the exception code knows which view was
        // missing.
        int id;
        // All twenty-one lookups share this block's single failure exit. Any null result breaks
        // out, and the holder is built only when execution reaches the return at the end.
        missingId:
        {
            id = R.id.agree;
            TextView agree = ViewBindings.findChildViewById(rootView, id);
            if (agree == null) {
                break missingId;
            }

            id = R.id.agree2;
            TextView agree2 = ViewBindings.findChildViewById(rootView, id);
            if (agree2 == null) {
                break missingId;
            }

            id = R.id.agreeLine;
            LinearLayout agreeLine = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.editMobile;
            EditText editMobile = ViewBindings.findChildViewById(rootView, id);
            if (editMobile == null) {
                break missingId;
            }

            id = R.id.editPwd;
            EditText editPwd = ViewBindings.findChildViewById(rootView, id);
            if (editPwd == null) {
                break missingId;
            }

            id = R.id.eyes;
            CheckBox eyes = ViewBindings.findChildViewById(rootView, id);
            if (eyes == null) {
                break missingId;
            }

            id = R.id.forgetPwd;
            TextView forgetPwd = ViewBindings.findChildViewById(rootView, id);
            if (forgetPwd == null) {
                break missingId;
            }

            id = R.id.loginDy;
            ImageView loginDy = ViewBindings.findChildViewById(rootView, id);
            if (loginDy == null) {
                break missingId;
            }

            id = R.id.loginKs;
            ImageView loginKs = ViewBindings.findChildViewById(rootView, id);
            if (loginKs == null) {
                break missingId;
            }

            id = R.id.loginWx;
            ImageView loginWx = ViewBindings.findChildViewById(rootView, id);
            if (loginWx == null) {
                break missingId;
            }

            id = R.id.loginZfb;
            // Lookups follow ASCII order, where uppercase sorts before lowercase, so loginZfb is
            // checked before loginbBtn. If both are missing, the exception names loginZfb.
            ImageView loginZfb = ViewBindings.findChildViewById(rootView, id);
            if (loginZfb == null) {
                break missingId;
            }

            id = R.id.loginbBtn;
            ShapeButton loginbBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginbBtn == null) {
                break missingId;
            }

            id = R.id.mobileDel;
            ImageView mobileDel = ViewBindings.findChildViewById(rootView, id);
            if (mobileDel == null) {
                break missingId;
            }

            id = R.id.mobileLine;
            ConstraintLayout mobileLine = ViewBindings.findChildViewById(rootView, id);
            if (mobileLine == null) {
                break missingId;
            }

            id = R.id.oneKey;
            TextView oneKey = ViewBindings.findChildViewById(rootView, id);
            if (oneKey == null) {
                break missingId;
            }

            id = R.id.pwdDelete;
            ImageView pwdDelete = ViewBindings.findChildViewById(rootView, id);
            if (pwdDelete == null) {
                break missingId;
            }

            id = R.id.pwdLine;
            ConstraintLayout pwdLine = ViewBindings.findChildViewById(rootView, id);
            if (pwdLine == null) {
                break missingId;
            }

            id = R.id.pwdLogin;
            TextView pwdLogin = ViewBindings.findChildViewById(rootView, id);
            if (pwdLogin == null) {
                break missingId;
            }

            // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
            return new ActivityLoginByCodeBinding((ConstraintLayout) rootView, agree, agree2,
                    agreeLine, back, checkbox, codeLogin, editMobile, editPwd, eyes, forgetPwd,
                    loginDy, loginKs, loginWx, loginZfb, loginbBtn, mobileDel, mobileLine, oneKey,
                    pwdDelete, pwdLine, pwdLogin);
        }
        // Only the first missing ID is reported. After it is added to the layout, another missing
        // ID later in the list can still fail on the next bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
