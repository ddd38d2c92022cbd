/*
 * Gives typed access to the views of the goods detail coupon item: a RelativeLayout root with one
 * required TextView, couponName. Both inflate overloads end in bind, which finds that child or
 * throws with its resource name. The result is an immutable pair of references into one inflated
 * view tree.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemGoodsdetailcouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView couponName;

  private ItemGoodsdetailcouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView couponName) {
    this.rootView = rootView;
    this.couponName = couponName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsdetailcouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsdetailcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it, and attaching is left to
    // the next step. Callers that pass attachToParent as true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_goodsdetailcoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsdetailcouponBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only id that can reach the error path is R.id.couponName.
    missingId: {
      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      // If the inflated root is not a RelativeLayout, this cast throws ClassCastException even
      // though couponName was found.
      return new ItemGoodsdetailcouponBinding((RelativeLayout) rootView, couponName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
