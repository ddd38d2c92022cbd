/*
 * Binds the activity_edit_address layout to its root ConstraintLayout, a CheckBox, three
 * EditTexts, a TextView, a ShapeButton and the shared toolbar binding. bind checks the seven ids
 * in field order, binds titleBar again as an ActivityCommonToolbarBinding, and builds the object
 * only when all are present. The inflate overloads just produce the root view and hand it to bind.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText editAddress;

  /**
   * Declared as TextView, not EditText like its neighbours; an EditText under this id would still
   * pass the lookup because EditText extends TextView.
   */
  @NonNull
  public final TextView editCity;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull EditText editAddress, @NonNull TextView editCity,
      @NonNull EditText editMobile, @NonNull EditText editName, @NonNull ShapeButton submit,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.editAddress = editAddress;
    this.editCity = editCity;
    this.editMobile = editMobile;
    this.editName = editName;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams; attachToParent true requires it to be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditAddressBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.editAddress;
      // An EditText lookup throws ClassCastException at this assignment for any view that is not
      // an EditText or a subclass of it.
      EditText editAddress = ViewBindings.findChildViewById(rootView, id);
      if (editAddress == null) {
        break missingId;
      }

      id = R.id.editCity;
      TextView editCity = ViewBindings.findChildViewById(rootView, id);
      if (editCity == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // titleBar is checked last in this class, so all six other children are confirmed before the
      // nested bind can throw.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // editAddress, editMobile and editName share the EditText type, so a swap among them in this
      // call would still compile; the order must follow the constructor's by hand.
      return new ActivityEditAddressBinding((ConstraintLayout) rootView, checkbox, editAddress,
          editCity, editMobile, editName, submit, binding_titleBar);
    }
    // If every view except submit exists, id is R.id.submit at the break, and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
