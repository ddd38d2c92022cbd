/*
 * Holds references to every view of the forget-password form: a back image, two TextViews, five
 * EditText inputs, a ShapeButton and three plain View entries. Both inflate overloads build
 * R.layout.activity_forget_pwd and delegate to bind. bind checks twelve ids in a fixed order and
 * throws on the first one the layout lacks. Every field is required, so a layout that lacks any of
 * these ids, such as editOldPwd, cannot be bound with this class.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editOldPwd;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwd2;

  @NonNull
  public final ShapeButton loginbBtn;

  @NonNull
  public final TextView text;

  /**
   * viewCode, viewMobile and viewOld are typed only as View, so the binding offers no
   * widget-specific methods for them, and any View carrying the matching id satisfies bind.
   */
  @NonNull
  public final View viewCode;

  @NonNull
  public final View viewMobile;

  @NonNull
  public final View viewOld;

  /**
   * The constructor is private, so instances come only from bind or from the inflate methods that
   * call it.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView code, @NonNull EditText editCode, @NonNull EditText editMobile,
      @NonNull EditText editOldPwd, @NonNull EditText editPwd, @NonNull EditText editPwd2,
      @NonNull ShapeButton loginbBtn, @NonNull TextView text, @NonNull View viewCode,
      @NonNull View viewMobile, @NonNull View viewOld) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.editCode = editCode;
    this.editMobile = editMobile;
    this.editOldPwd = editOldPwd;
    this.editPwd = editPwd;
    this.editPwd2 = editPwd2;
    this.loginbBtn = loginbBtn;
    this.text = text;
    this.viewCode = viewCode;
    this.viewMobile = viewMobile;
    this.viewOld = viewOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when requested, so with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so after a break it identifies the missing view. For
    // example, with back and code present but editCode absent, the break happens at the third
    // check. The error then names id/editCode, and the nine later views are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editOldPwd;
      EditText editOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (editOldPwd == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.editPwd2;
      EditText editPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (editPwd2 == null) {
        break missingId;
      }

      id = R.id.loginbBtn;
      ShapeButton loginbBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginbBtn == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewCode;
      View viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewMobile;
      View viewMobile = ViewBindings.findChildViewById(rootView, id);
      if (viewMobile == null) {
        break missingId;
      }

      id = R.id.viewOld;
      View viewOld = ViewBindings.findChildViewById(rootView, id);
      if (viewOld == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast also requires the layout's root
      // to be a ConstraintLayout, otherwise ClassCastException is thrown.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, back, code, editCode,
          editMobile, editOldPwd, editPwd, editPwd2, loginbBtn, text, viewCode, viewMobile,
          viewOld);
    }
    // Callers that want to handle a missing view have to catch NullPointerException, the type
    // thrown here with the resolved id name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
