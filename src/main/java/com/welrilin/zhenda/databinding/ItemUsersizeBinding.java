/*
 * Holds one inflated item_usersize tree: a ConstraintLayout root and five required descendant
 * views in final fields. inflate builds the tree and then calls bind, and bind looks each child up
 * by id, throwing with the id's resource name when one is missing.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.welrilin.zhenda.R;

/**
 * All fields are final and set only by the private constructor, which bind calls once every lookup
 * has succeeded.
 */
public final class ItemUsersizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRelativeLayout addUser;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView weight;

  private ItemUsersizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRelativeLayout addUser, @NonNull RelativeLayout edit, @NonNull TextView height,
      @NonNull TextView name, @NonNull TextView weight) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.edit = edit;
    this.height = height;
    this.name = name;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Any attaching happens
    // through the explicit addView, and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_usersize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersizeBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: addUser, edit, height, name, weight. If more than one is
    // missing, the error names the earliest in that order.
    missingId: {
      id = R.id.addUser;
      // The result is cast to ShapeRelativeLayout, so a plain view under this id throws
      // ClassCastException rather than breaking out.
      ShapeRelativeLayout addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.edit;
      RelativeLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.height;
      TextView height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // The root is cast without a lookup. A root of another class throws ClassCastException here,
      // after all five children were found.
      return new ItemUsersizeBinding((ConstraintLayout) rootView, addUser, edit, height, name,
          weight);
    }
    // Converts the failing integer id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
