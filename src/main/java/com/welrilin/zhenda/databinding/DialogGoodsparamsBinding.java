/*
 * Binds the dialog_goodsparams layout: a close image, a recycle list, and the root
 * ConstraintLayout itself, which appears twice, through getRoot and as the public field parent.
 * bind resolves the two children by id and throws naming the first absent one. The inflate
 * overloads build the tree and delegate to bind.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class DialogGoodsparamsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final RecyclerView recycle;

  private DialogGoodsparamsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout parent, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.close = close;
    this.parent = parent;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsparamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This parent argument is the container to attach to and is unrelated to the parent field, which
   * holds the inflated root.
   */
  @NonNull
  public static DialogGoodsparamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goodsparams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsparamsBinding bind(@NonNull View rootView) {
    int id;
    // close is looked up before recycle, so when both are absent the exception names close only.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root layout itself is exposed as "parent".
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The same root object is passed twice, so the parent field and getRoot() always return the
      // identical view.
      return new DialogGoodsparamsBinding((ConstraintLayout) rootView, close, parent, recycle);
    }
    // Only reachable by a break, at which point id holds whichever of close or recycle came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
