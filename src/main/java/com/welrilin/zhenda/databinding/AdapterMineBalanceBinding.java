/*
 * Wraps the adapter_mine_balance layout so callers reach its children through typed fields instead
 * of repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves each child once and builds the holder, and it can also be called directly on a
 * root inflated elsewhere. A missing child stops construction with a NullPointerException naming
 * the first absent id, so a holder is never built with a null field.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class AdapterMineBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final PriceView incomeView;

  /**
   * Holds the same LinearLayout as the root, because the layout gives its root this id; bind casts
   * the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvZhang;

  private AdapterMineBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView couponView,
      @NonNull PriceView incomeView, @NonNull LinearLayout itemView, @NonNull LinearLayout llMine,
      @NonNull TextView tvName, @NonNull TextView tvZhang) {
    this.rootView = rootView;
    this.couponView = couponView;
    this.incomeView = incomeView;
    this.itemView = itemView;
    this.llMine = llMine;
    this.tvName = tvName;
    this.tvZhang = tvZhang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMineBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params generated from it.
   * Attaching is done here with addView, and only when attachToParent is true, so parent must then
   * be non-null.
   */
  @NonNull
  public static AdapterMineBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_mine_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMineBalanceBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the id
    // that failed. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.couponView;
      TextView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.incomeView;
      PriceView incomeView = ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, and the cast throws ClassCastException if
      // bind is handed a root that is not a LinearLayout.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_zhang;
      TextView tvZhang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhang == null) {
        break missingId;
      }

      return new AdapterMineBalanceBinding((LinearLayout) rootView, couponView, incomeView,
          itemView, llMine, tvName, tvZhang);
    }
    // getResourceName turns the numeric id into its full resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
