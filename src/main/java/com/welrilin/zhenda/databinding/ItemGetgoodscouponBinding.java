/*
 * Binds the item_getgoodscoupon layout. inflate builds the view tree from that layout and passes
 * it to bind, which finds seven required children by id and stores them, with the ConstraintLayout
 * root, in final fields. Callers fill the item through the public fields and use getRoot for the
 * view to show or attach. If any child is absent, binding throws a NullPointerException that names
 * the id, so an instance always holds every child.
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

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ItemGetgoodscouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final ImageView rightlogo;

  @NonNull
  public final ShapeTextView use;

  @NonNull
  public final TextView zhekou;

  @NonNull
  public final TextView zhekouTv;

  /**
   * Private, so every instance comes from bind after each child has been checked non-null. The
   * argument order must match the call at the end of bind.
   */
  private ItemGetgoodscouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView name, @NonNull PriceView priceView, @NonNull ImageView rightlogo,
      @NonNull ShapeTextView use, @NonNull TextView zhekou, @NonNull TextView zhekouTv) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.priceView = priceView;
    this.rightlogo = rightlogo;
    this.use = use;
    this.zhekou = zhekou;
    this.zhekouTv = zhekouTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGetgoodscouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGetgoodscouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not the
    // parent. Passing parent still lets the inflater build layout params from it. Attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.item_getgoodscoupon, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGetgoodscouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rightlogo;
      ImageView rightlogo = ViewBindings.findChildViewById(rootView, id);
      if (rightlogo == null) {
        break missingId;
      }

      id = R.id.use;
      ShapeTextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.zhekou;
      TextView zhekou = ViewBindings.findChildViewById(rootView, id);
      if (zhekou == null) {
        break missingId;
      }

      id = R.id.zhekouTv;
      TextView zhekouTv = ViewBindings.findChildViewById(rootView, id);
      if (zhekouTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; binding any other view type
      // fails with a ClassCastException.
      return new ItemGetgoodscouponBinding((ConstraintLayout) rootView, date, name, priceView,
          rightlogo, use, zhekou, zhekouTv);
    }
    // Reached only through a break, so id still holds the id that failed. getResourceName renders
    // it as package:type/entry; for example, an absent use view gives a message ending in id/use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
