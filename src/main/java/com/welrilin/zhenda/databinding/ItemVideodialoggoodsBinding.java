/*
 * Holds one inflated item_videodialoggoods tree: a ConstraintLayout root, a TextView and an
 * ImageView. bind finds both children by id and throws, naming the id, if either is absent.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemVideodialoggoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final ImageView img;

  private ItemVideodialoggoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView goodsName, @NonNull ImageView img) {
    this.rootView = rootView;
    this.goodsName = goodsName;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideodialoggoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideodialoggoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A non-null parent then
    // contributes only layout params until addView runs.
    View root = inflater.inflate(R.layout.item_videodialoggoods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideodialoggoodsBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // goodsName is checked before img. If both are missing, only goodsName is reported.
    missingId: {
      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Both lookups passed, so the constructor receives non-null children. Casting the root still
      // throws if it is not a ConstraintLayout.
      return new ItemVideodialoggoodsBinding((ConstraintLayout) rootView, goodsName, img);
    }
    // Turns the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
