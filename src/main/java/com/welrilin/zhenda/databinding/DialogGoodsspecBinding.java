/*
 * Wraps the dialog_goodsspec layout, which binds no child views, so the binding holds only its
 * root ConstraintLayout, returned by getRoot. inflate builds the tree and passes it to bind, which
 * validates and casts the root.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrilin.zhenda.R;

public final class DialogGoodsspecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogGoodsspecBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsspecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsspecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_goodsspec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsspecBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation here. Its message is the bare
    // text rootView, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException at this cast.
    return new DialogGoodsspecBinding((ConstraintLayout) rootView);
  }
}
