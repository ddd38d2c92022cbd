/*
 * Holds typed references to the ten named child views of the layout aaaaaatttttttt under a
 * ConstraintLayout root. The tree is inflated without attaching and added to the parent only on
 * request. bind then resolves every id, building the binding or throwing on the first one missing.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class AaaaaattttttttBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; the ten public fields are its descendants,
   * never the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRelativeLayout addUser;

  @NonNull
  public final CheckBox checkbox;

  /**
   * Also a ConstraintLayout, but found among rootView's descendants, so it is a different object
   * from the root even though the two share a type.
   */
  @NonNull
  public final ConstraintLayout defultLine;

  @NonNull
  public final ShapeTextView del;

  @NonNull
  public final RelativeLayout edit;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView weight;

  private AaaaaattttttttBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeRelativeLayout addUser, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout defultLine, @NonNull ShapeTextView del,
      @NonNull RelativeLayout edit, @NonNull TextView height, @NonNull TextView name,
      @NonNull RecyclerView recycle, @NonNull ImageView userImg, @NonNull TextView weight) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.checkbox = checkbox;
    this.defultLine = defultLine;
    this.del = del;
    this.edit = edit;
    this.height = height;
    this.name = name;
    this.recycle = recycle;
    this.userImg = userImg;
    this.weight = weight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaaaaattttttttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static AaaaaattttttttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind receives the inflated
    // root rather than parent, while parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.aaaaaatttttttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException at the first missing id, or with ClassCastException after all
   * ten lookups if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static AaaaaattttttttBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If checkbox is absent, the lookups stop after two, id holds R.id.checkbox, the message
      // names it, and defultLine through weight are never searched.
      id = R.id.addUser;
      ShapeRelativeLayout addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defultLine;
      ConstraintLayout defultLine = ViewBindings.findChildViewById(rootView, id);
      if (defultLine == null) {
        break missingId;
      }

      id = R.id.del;
      ShapeTextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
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

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.weight;
      TextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // height, name and weight are all TextView, so their order here alone decides which field
      // gets which view, with no compile-time check.
      return new AaaaaattttttttBinding((ConstraintLayout) rootView, addUser, checkbox, defultLine,
          del, edit, height, name, recycle, userImg, weight);
    }
    // Turns the failing numeric id into its resource name for the message, so the error shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
