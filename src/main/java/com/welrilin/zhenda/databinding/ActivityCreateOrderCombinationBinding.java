/*
 * Binds the activity_create_order_combination layout to its root ConstraintLayout and eight
 * required children, among them two ShapeTextViews, a PriceView, a LinearLayout, a RecyclerView
 * and the shared toolbar binding. inflate passes its result to bind. bind resolves the ids in
 * field order, stops at the first absent one and reports it by resource name, so the private
 * constructor only ever receives views already found.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ActivityCreateOrderCombinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView buy;

  @NonNull
  public final ImageView gouwudai;

  /**
   * A ShapeTextView here, while ActivityBankBinding binds its own nums as a plain TextView; each
   * lookup is checked against the class declared for its own layout.
   */
  @NonNull
  public final ShapeTextView nums;

  /**
   * Bound as a LinearLayout; the lookup checks only that the id exists under the root with this
   * class, not what the view contains.
   */
  @NonNull
  public final LinearLayout priceLine;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView youhui;

  private ActivityCreateOrderCombinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView buy, @NonNull ImageView gouwudai, @NonNull ShapeTextView nums,
      @NonNull LinearLayout priceLine, @NonNull PriceView priceView, @NonNull RecyclerView recycle,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.buy = buy;
    this.gouwudai = gouwudai;
    this.nums = nums;
    this.priceLine = priceLine;
    this.priceView = priceView;
    this.recycle = recycle;
    this.titleBar = titleBar;
    this.youhui = youhui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateOrderCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutParams come from parent when one is given; attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_order_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateOrderCombinationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.buy;
      ShapeTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.gouwudai;
      ImageView gouwudai = ViewBindings.findChildViewById(rootView, id);
      if (gouwudai == null) {
        break missingId;
      }

      id = R.id.nums;
      // A view under R.id.nums that is not a ShapeTextView throws ClassCastException at this
      // assignment.
      ShapeTextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      id = R.id.priceLine;
      LinearLayout priceLine = ViewBindings.findChildViewById(rootView, id);
      if (priceLine == null) {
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

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before youhui is checked, so its exception takes precedence over a
      // missing youhui.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; buy and nums are both
      // ShapeTextView, so swapping them here would still compile and the type checker would not
      // catch it.
      return new ActivityCreateOrderCombinationBinding((ConstraintLayout) rootView, buy, gouwudai,
          nums, priceLine, priceView, recycle, binding_titleBar, youhui);
    }
    // For example, with buy and gouwudai present but nums absent, id is R.id.nums when the break
    // fires, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
