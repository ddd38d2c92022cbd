/*
 * Binds the evaluate-success layout, whose root must be a ConstraintLayout, to a ShapeButton field
 * and a nested toolbar binding. inflate creates the view tree, and bind finds button and then
 * titleBar by id. If one is not found, bind throws a NullPointerException that names that id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityEvaluateSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityEvaluateSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton button, @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.button = button;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the parent is used only for layout params. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_evaluate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Nesting is resolved only after the titleBar view is found, so a missing toolbar is
      // reported as id/titleBar and never reaches ActivityCommonToolbarBinding.bind.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The cast assumes the inflated root is a ConstraintLayout; a layout with another root type
      // throws ClassCastException here.
      return new ActivityEvaluateSuccessBinding((ConstraintLayout) rootView, button,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
