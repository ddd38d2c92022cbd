/*
 * Holds typed references to the activity_address_manger layout: a RecyclerView, a ShapeButton and
 * the included title bar, which gets its own ActivityCommonToolbarBinding. Both inflate methods
 * end in bind, which finds the three views by id in order and throws a NullPointerException naming
 * the first one that is missing.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityAddressMangerBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so a layout root of another type fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityAddressMangerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycle, @NonNull ShapeButton submit,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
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
  public static ActivityAddressMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false here; the attaching, if requested, is done below with
    // addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_address_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressMangerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before every lookup, so when both recycle and submit are missing, id still
    // holds recycle's id at the break and that is the name reported.
    missingId: {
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
      // Runs only after the include's root view has been found, since bind needs a non-null view.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      return new ActivityAddressMangerBinding((ConstraintLayout) rootView, recycle, submit,
          binding_titleBar);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
