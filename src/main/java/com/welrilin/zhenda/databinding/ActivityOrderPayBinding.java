/*
 * Holds typed references to the views of the order payment screen, so callers read fields instead
 * of searching the view tree. An instance comes from one of the inflate overloads, which inflate
 * R.layout.activity_order_pay and hand the root to bind, or from calling bind directly on a tree
 * inflated elsewhere. bind resolves each required child by ID and either builds the instance or
 * throws, so a returned binding never holds a null field. The fields are final and set once in the
 * private constructor.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ActivityOrderPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final PriceView orderPrice;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ShapeButton submit;

  /**
   * Holds the included toolbar as its own binding type, not as a raw View, so its children are
   * reached through titleBar.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityOrderPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull PriceView orderPrice,
      @NonNull RecyclerView recycle, @NonNull ShapeButton submit,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.orderPrice = orderPrice;
    this.recycle = recycle;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params, and attaching
    // is done by addView below, so inflate returns the layout's own root, which is what bind
    // needs. If attachToParent is true with a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      PriceView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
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
      // Only reached once the titleBar view has been found, and it wraps that view in the
      // toolbar's binding type.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityOrderPayBinding((ConstraintLayout) rootView, bottomLine, orderPrice,
          recycle, submit, binding_titleBar);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // recycle is absent, bottomLine and orderPrice were found, id is R.id.recycle, and the message
    // ends with a name of the form package:id/recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
