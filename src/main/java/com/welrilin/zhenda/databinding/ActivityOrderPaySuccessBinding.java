/*
 * Gives typed access to the views of the payment-success screen: an action button, three text
 * views and an included toolbar. The inflate overloads inflate R.layout.activity_order_pay_success
 * and pass the root to bind. bind can also be called on a tree inflated elsewhere. bind checks the
 * children in a fixed order and builds the instance only when all of them exist; otherwise it
 * throws with the first missing ID.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityOrderPaySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final TextView logo;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView orderText;

  /**
   * Held as the toolbar's own binding type, built in bind from the titleBar view.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityOrderPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton button, @NonNull TextView logo, @NonNull TextView orderPrice,
      @NonNull TextView orderText, @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.logo = logo;
    this.orderPrice = orderPrice;
    this.orderText = orderText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params. Attaching happens separately so that
    // the root passed to bind is the layout root. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_order_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Children are checked in this order, and only the first absent one is reported, even if
      // several are missing.
      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.logo;
      TextView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.orderText;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Wraps the found toolbar view in its own binding type before the instance is built.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityOrderPaySuccessBinding((ConstraintLayout) rootView, button, logo,
          orderPrice, orderText, binding_titleBar);
    }
    // id names the child that failed. For example, if logo is missing, button was found, id is
    // R.id.logo, and the exception text ends with a name such as package:id/logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
