/*
 * Holds typed references to the seventeen views of the activity_addbanknew layout, among them the
 * text inputs, the two image views and the two ShapeButtons. Either inflate method builds the view
 * tree and passes it to bind; bind can also be called on a tree inflated elsewhere. bind looks up
 * each view by id in a fixed order, wraps the included title bar in an
 * ActivityCommonToolbarBinding, and only then calls the private constructor. The first view it
 * cannot find ends the lookup and becomes a NullPointerException that carries that view's resource
 * name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityAddbanknewBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts its argument to ConstraintLayout, so the layout's root
   * element must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressLine;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView cardGuohui;

  @NonNull
  public final ImageView cardRenxiang;

  @NonNull
  public final EditText editBankCode;

  @NonNull
  public final EditText editBankMobile;

  /**
   * Typed as TextView, unlike the other edit fields, which are EditText; bind looks it up with the
   * same type, so callers get no EditText-specific methods on it.
   */
  @NonNull
  public final TextView editBankName;

  @NonNull
  public final EditText editBankOpen;

  @NonNull
  public final EditText editBankUser;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editVeriCode;

  @NonNull
  public final ShapeButton getCode;

  @NonNull
  public final TextView mobileTv;

  /**
   * Nested binding for the included toolbar; its views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityAddbanknewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressLine, @NonNull LinearLayout bottomLine,
      @NonNull ShapeButton button, @NonNull ImageView cardGuohui, @NonNull ImageView cardRenxiang,
      @NonNull EditText editBankCode, @NonNull EditText editBankMobile,
      @NonNull TextView editBankName, @NonNull EditText editBankOpen, @NonNull EditText editBankUser,
      @NonNull EditText editCode, @NonNull EditText editName, @NonNull EditText editVeriCode,
      @NonNull ShapeButton getCode, @NonNull TextView mobileTv,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.address = address;
    this.addressLine = addressLine;
    this.bottomLine = bottomLine;
    this.button = button;
    this.cardGuohui = cardGuohui;
    this.cardRenxiang = cardRenxiang;
    this.editBankCode = editBankCode;
    this.editBankMobile = editBankMobile;
    this.editBankName = editBankName;
    this.editBankOpen = editBankOpen;
    this.editBankUser = editBankUser;
    this.editCode = editCode;
    this.editName = editName;
    this.editVeriCode = editVeriCode;
    this.getCode = getCode;
    this.mobileTv = mobileTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddbanknewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddbanknewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent; the manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_addbanknew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddbanknewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so after a break id is the first view that was
    // not found; if address and mobileTv are both missing, the message names address, because it
    // is checked first.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLine;
      RelativeLayout addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardGuohui;
      ImageView cardGuohui = ViewBindings.findChildViewById(rootView, id);
      if (cardGuohui == null) {
        break missingId;
      }

      id = R.id.cardRenxiang;
      ImageView cardRenxiang = ViewBindings.findChildViewById(rootView, id);
      if (cardRenxiang == null) {
        break missingId;
      }

      id = R.id.editBankCode;
      EditText editBankCode = ViewBindings.findChildViewById(rootView, id);
      if (editBankCode == null) {
        break missingId;
      }

      id = R.id.editBankMobile;
      EditText editBankMobile = ViewBindings.findChildViewById(rootView, id);
      if (editBankMobile == null) {
        break missingId;
      }

      id = R.id.editBankName;
      TextView editBankName = ViewBindings.findChildViewById(rootView, id);
      if (editBankName == null) {
        break missingId;
      }

      id = R.id.editBankOpen;
      EditText editBankOpen = ViewBindings.findChildViewById(rootView, id);
      if (editBankOpen == null) {
        break missingId;
      }

      id = R.id.editBankUser;
      EditText editBankUser = ViewBindings.findChildViewById(rootView, id);
      if (editBankUser == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editVeriCode;
      EditText editVeriCode = ViewBindings.findChildViewById(rootView, id);
      if (editVeriCode == null) {
        break missingId;
      }

      id = R.id.getCode;
      ShapeButton getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      // The toolbar include is checked last, so its nested binding is created only after all
      // sixteen other views have been found.
      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The cast relies on the same view that bind searched being the layout's ConstraintLayout
      // root.
      return new ActivityAddbanknewBinding((ConstraintLayout) rootView, address, addressLine,
          bottomLine, button, cardGuohui, cardRenxiang, editBankCode, editBankMobile, editBankName,
          editBankOpen, editBankUser, editCode, editName, editVeriCode, getCode, mobileTv,
          binding_titleBar);
    }
    // getResourceName gives a name of the form package:id/entry, for example ending in id/address
    // when address was the missing view, which makes the exception point at the exact layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
