/*
 * Gives typed access to the registration screen's views: a back image, five text inputs, a code
 * text view, a button, a text view and a plain view. The inflate overloads inflate
 * R.layout.activity_register and pass the root to bind, which also works on a tree inflated
 * elsewhere. bind resolves all ten children in declaration order and builds the instance only when
 * every one is present; otherwise it throws naming the first that is absent. The fields are final
 * and set once by the private constructor.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView code;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editInviteCode;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editPwd;

  /**
   * A second password input, bound separately from editPwd; this class does not compare their
   * contents.
   */
  @NonNull
  public final EditText editPwd2;

  @NonNull
  public final ShapeButton loginbBtn;

  @NonNull
  public final TextView text;

  /**
   * Typed only as View, so any view type with this ID satisfies bind.
   */
  @NonNull
  public final View view1;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView code, @NonNull EditText editCode, @NonNull EditText editInviteCode,
      @NonNull EditText editMobile, @NonNull EditText editPwd, @NonNull EditText editPwd2,
      @NonNull ShapeButton loginbBtn, @NonNull TextView text, @NonNull View view1) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.editCode = editCode;
    this.editInviteCode = editInviteCode;
    this.editMobile = editMobile;
    this.editPwd = editPwd;
    this.editPwd2 = editPwd2;
    this.loginbBtn = loginbBtn;
    this.text = text;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView afterwards, so
    // bind always receives the layout root. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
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

      id = R.id.editInviteCode;
      EditText editInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (editInviteCode == null) {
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

      // The lookup is not narrowed to a subtype, so the only requirement is that a view with this
      // ID exists.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, back, code, editCode,
          editInviteCode, editMobile, editPwd, editPwd2, loginbBtn, text, view1);
    }
    // id holds the failing lookup. For example, if editPwd2 is absent, the seven earlier children
    // were found, id is R.id.editPwd2, and the message ends with a name such as
    // package:id/editPwd2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
