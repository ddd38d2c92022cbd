/*
 * Gives typed access to the nineteen child views of the activity_to_be_promoter form layout: text
 * fields, two image cards, a checkbox, buttons and an included toolbar. The inflate overloads
 * build the tree and delegate to bind. bind looks up each child in a fixed order, wraps the
 * toolbar view in ActivityCommonToolbarBinding, and passes everything to the private constructor.
 * The first absent child ends bind with a NullPointerException carrying its resource name, so a
 * constructed binding never holds a null.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityToBePromoterBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressLine;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView cardGuohui;

  @NonNull
  public final ImageView cardRenxiang;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText editBankCode;

  @NonNull
  public final EditText editBankMobile;

  /**
   * Declared as TextView while the neighbouring edit fields are EditText, so only TextView methods
   * are available through this field.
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
   * Holds the toolbar's own binding rather than its View; the toolbar's children are reached
   * through it.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  /**
   * Private so that bind, which verifies every view first, is the only way to construct an
   * instance.
   */
  private ActivityToBePromoterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull RelativeLayout addressLine, @NonNull TextView agree,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeButton button,
      @NonNull ImageView cardGuohui, @NonNull ImageView cardRenxiang, @NonNull CheckBox check,
      @NonNull EditText editBankCode, @NonNull EditText editBankMobile,
      @NonNull TextView editBankName, @NonNull EditText editBankOpen,
      @NonNull EditText editBankUser, @NonNull EditText editCode, @NonNull EditText editName,
      @NonNull EditText editVeriCode, @NonNull ShapeButton getCode, @NonNull TextView mobileTv,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.address = address;
    this.addressLine = addressLine;
    this.agree = agree;
    this.bottomLine = bottomLine;
    this.button = button;
    this.cardGuohui = cardGuohui;
    this.cardRenxiang = cardRenxiang;
    this.check = check;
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
  public static ActivityToBePromoterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToBePromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root rather than parent; the
    // root is added to parent by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_to_be_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToBePromoterBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing id is reported.
    int id;
    // Each lookup assigns the target's id before searching, so the id left at a break is the one
    // missing. For example, with address through editBankCode present but editBankMobile absent,
    // nine views are found, the break fires with id equal to R.id.editBankMobile, and the
    // remaining nine lookups are skipped.
    missingId: {
      id = R.id.address;
      // findChildViewById is generic and its result is cast to the declared variable type, so a
      // view with this id but a different class raises ClassCastException rather than a null.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressLine;
      RelativeLayout addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.agree;
      TextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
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
      // Looked up as a TextView, so any TextView subclass in the layout satisfies this step.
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

      id = R.id.titleBar;
      // Kept as a plain View only long enough to build the nested toolbar binding on the next
      // step.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound before construction; any failure inside the toolbar's bind surfaces here, after
      // every other child has already been found.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityToBePromoterBinding((ConstraintLayout) rootView, address, addressLine,
          agree, bottomLine, button, cardGuohui, cardRenxiang, check, editBankCode, editBankMobile,
          editBankName, editBankOpen, editBankUser, editCode, editName, editVeriCode, getCode,
          mobileTv, binding_titleBar);
    }
    // Only a break reaches this point; getResourceName turns the failing id into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
