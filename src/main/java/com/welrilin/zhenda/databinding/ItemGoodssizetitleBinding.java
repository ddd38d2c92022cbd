/*
 * Gives typed access to the views of the goods size title item: a ConstraintLayout root, a
 * TextView and two plain views. Both inflate overloads call bind. bind uses the root itself as
 * parentLine and looks up the other three children, throwing with the resource name of the first
 * one absent. The result holds two references to the root and three to its descendants.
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

import com.welrilin.zhenda.R;

public final class ItemGoodssizetitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through parentLine and through getRoot()
   * affect the same view.
   */
  @NonNull
  public final ConstraintLayout parentLine;

  @NonNull
  public final TextView text;

  /**
   * Typed as plain View, as viewv is below, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View viewh;

  @NonNull
  public final View viewv;

  private ItemGoodssizetitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout parentLine, @NonNull TextView text, @NonNull View viewh,
      @NonNull View viewv) {
    this.rootView = rootView;
    this.parentLine = parentLine;
    this.text = text;
    this.viewh = viewh;
    this.viewv = viewv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodssizetitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodssizetitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params. It must be non-null when attachToParent is
    // true, since addView runs on it.
    View root = inflater.inflate(R.layout.item_goodssizetitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodssizetitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      // parentLine is taken from the root rather than looked up, because findChildViewById
      // searches only below rootView and would not match the root itself. As a result, this entry
      // can never be the missing view.
      ConstraintLayout parentLine = (ConstraintLayout) rootView;

      // Lookups run as text, viewh, viewv, and the first one that returns null decides which id is
      // reported.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.viewh;
      View viewh = ViewBindings.findChildViewById(rootView, id);
      if (viewh == null) {
        break missingId;
      }

      id = R.id.viewv;
      View viewv = ViewBindings.findChildViewById(rootView, id);
      if (viewv == null) {
        break missingId;
      }

      // rootView is cast a second time for the private rootView field, so both fields end up
      // referring to the one root object.
      return new ItemGoodssizetitleBinding((ConstraintLayout) rootView, parentLine, text, viewh,
          viewv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
