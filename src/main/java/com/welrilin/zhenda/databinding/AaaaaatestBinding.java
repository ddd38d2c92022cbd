/*
 * Holds typed references to the ten named child views of the layout aaaaaatest, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind checks
 * each id in turn, then either builds the binding or throws naming the first id it did not find.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceUpDownView;

public final class AaaaaatestBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; the ten public fields are all its descendants,
   * found by findChildViewById, which never matches the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final RecyclerView recycleType;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView text1;

  @NonNull
  public final PriceUpDownView text2;

  @NonNull
  public final PriceUpDownView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RelativeLayout text44;

  @NonNull
  public final Toolbar toolbar;

  private AaaaaatestBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView recycleGoods, @NonNull RecyclerView recycleType,
      @NonNull SmartRefreshLayout smart, @NonNull TextView text1, @NonNull PriceUpDownView text2,
      @NonNull PriceUpDownView text3, @NonNull TextView text4, @NonNull RelativeLayout text44,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recycleGoods = recycleGoods;
    this.recycleType = recycleType;
    this.smart = smart;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text44 = text44;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AaaaaatestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static AaaaaatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams built by parent while leaving
    // attachment to the next step, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.aaaaaatest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException at the first missing id, and ClassCastException once all lookups
   * pass if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static AaaaaatestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters for the error: if both smart and toolbar are missing, the lookups stop at
      // the fourth id, smart, and toolbar is never checked.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.recycleType;
      RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
      if (recycleType == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      PriceUpDownView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      PriceUpDownView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text44;
      RelativeLayout text44 = ViewBindings.findChildViewById(rootView, id);
      if (text44 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor; text1 and text4 share TextView and text2 and
      // text3 share PriceUpDownView, so swapping a pair would still compile and bind the wrong
      // view.
      return new AaaaaatestBinding((ConstraintLayout) rootView, appbar, recycleGoods, recycleType,
          smart, text1, text2, text3, text4, text44, toolbar);
    }
    // The id left from the failed lookup becomes its resource name, ending in id/text44 when
    // text44 is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
