/*
 * Gives typed access to the four child views of the dialog_goods_ensure layout, plus its root
 * ConstraintLayout through getRoot. A binding comes either from inflate, which builds the tree and
 * delegates to bind, or from bind on a tree already inflated. bind finds every child before
 * constructing, so no field of a returned instance is null, and the fields never change
 * afterwards.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class DialogGoodsEnsureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycle;

  private DialogGoodsEnsureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull ShapeButton button, @NonNull ImageView close,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.button = button;
    this.close = close;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not turned into layout params.
    // Sizing is left to whatever container later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goods_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsEnsureBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the fixed order bottomLine, button, close, recycle. On the first null
    // the block is left and later views are never looked up, so only one missing id is reported
    // per call.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all four children were found.
      return new DialogGoodsEnsureBinding((ConstraintLayout) rootView, bottomLine, button, close,
          recycle);
    }
    // getResourceName turns the numeric id into its full resource name. A missing button, for
    // example, yields a message ending in a name of the form package:id/button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
