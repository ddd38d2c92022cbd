/*
 * Binds the fragment_main4 layout, whose root is a ConstraintLayout, to ten typed child
 * references. inflate reads the layout resource, optionally adds the result to a parent, and then
 * calls bind; bind resolves each child by ID under the root and only then calls the private
 * constructor. Callers read the views through the public final fields and the root through
 * getRoot.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class FragmentMain4Binding implements ViewBinding {
  /**
   * Private root, returned by getRoot with the ConstraintLayout type that bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is non-null, since bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final TextView bianji;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeButton buy;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView heji;

  /**
   * PriceView is the app's own view class, so the view under this ID must be that class or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titleBar;

  @NonNull
  public final TextView youhui;

  private FragmentMain4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView bianji,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeButton buy, @NonNull CheckBox checkbox,
      @NonNull TextView heji, @NonNull PriceView priceView, @NonNull RecyclerView recycle,
      @NonNull TextView text, @NonNull TextView titleBar, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.bottomLine = bottomLine;
    this.buy = buy;
    this.checkbox = checkbox;
    this.heji = heji;
    this.priceView = priceView;
    this.recycle = recycle;
    this.text = text;
    this.titleBar = titleBar;
    this.youhui = youhui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a detached tree that the caller must add to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; with true the inflater would
    // return parent instead, which bind would then search and cast.
    View root = inflater.inflate(R.layout.fragment_main4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Because id changes before each lookup, the value left after a break names the failed view:
    // if bianji through heji resolve but priceView is absent, id is R.id.priceView when the block
    // is left.
    missingId: {
      id = R.id.bianji;
      TextView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy;
      ShapeButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = ViewBindings.findChildViewById(rootView, id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      return new FragmentMain4Binding((ConstraintLayout) rootView, bianji, bottomLine, buy,
          checkbox, heji, priceView, recycle, text, titleBar, youhui);
    }
    // getResourceName turns the int ID into its readable resource name for the message; the
    // exception type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
