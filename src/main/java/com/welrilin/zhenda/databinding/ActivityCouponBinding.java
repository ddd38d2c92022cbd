/*
 * Binds the activity_coupon layout: a LinearLayout root holding a CommonTabLayout, the shared
 * toolbar and a ViewPager2. bind checks tablayout, titleBar and viewpage2 in that order, binds
 * titleBar again through ActivityCommonToolbarBinding, and only then builds the object; both
 * inflate overloads pass their result to it.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.welrilin.zhenda.R;

public final class ActivityCouponBinding implements ViewBinding {
  /**
   * getRoot returns LinearLayout here, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  /**
   * Bound only as a view; this class sets no adapter and links nothing between tablayout and
   * viewpage2.
   */
  @NonNull
  public final ViewPager2 viewpage2;

  private ActivityCouponBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout tablayout,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.titleBar = titleBar;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; when it is given, it shapes the root's LayoutParams, and the view is
    // added only through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // If titleBar lacks one of its four views, this throws from the nested bind and names the
      // toolbar child; viewpage2 is then never checked.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // Casting to LinearLayout means activity_coupon must keep a LinearLayout root, or this
      // throws ClassCastException.
      return new ActivityCouponBinding((LinearLayout) rootView, tablayout, binding_titleBar,
          viewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
