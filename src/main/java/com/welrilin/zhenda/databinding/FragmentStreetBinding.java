/*
 * Holds typed references to ten views of the street fragment layout under a RelativeLayout root.
 * These include a Banner with its container, two ImageViews, two TabLayouts, a NestedScrollView, a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads funnel into bind, so a root
 * inflated here and one inflated elsewhere pass the same checks. bind resolves the ids one after
 * another, and the first that cannot be found ends the call with a NullPointerException carrying
 * that id's resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.youth.banner.Banner;

public final class FragmentStreetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout bannerLine;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dapei;

  @NonNull
  public final RelativeLayout dapeiLine;

  /**
   * A second TabLayout with its own id, R.id.gudingTabLayout, separate from tabLayout; bind looks
   * this one up before tabLayout.
   */
  @NonNull
  public final TabLayout gudingTabLayout;

  @NonNull
  public final NestedScrollView nestedScr;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reached only from bind, after all ten views have been found; the order of parameters matches
   * the order of lookups there.
   */
  private FragmentStreetBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout bannerLine, @NonNull ImageView close, @NonNull ImageView dapei,
      @NonNull RelativeLayout dapeiLine, @NonNull TabLayout gudingTabLayout,
      @NonNull NestedScrollView nestedScr, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout smart, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerLine = bannerLine;
    this.close = close;
    this.dapei = dapei;
    this.dapeiLine = dapeiLine;
    this.gudingTabLayout = gudingTabLayout;
    this.nestedScr = nestedScr;
    this.recycle = recycle;
    this.smart = smart;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStreetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the layout_width and
    // layout_height set on the root are not applied until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false keeps the params the parent would give. The later
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStreetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Checked in the order listed: if banner and bannerLine are found but close is not, the
      // block exits with id equal to R.id.close, and dapei through tabLayout are skipped.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerLine;
      // Each local's declared type is the cast target for the generic lookup, so a view with this
      // id of another class fails here with ClassCastException, not at the null check.
      ConstraintLayout bannerLine = ViewBindings.findChildViewById(rootView, id);
      if (bannerLine == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dapei;
      ImageView dapei = ViewBindings.findChildViewById(rootView, id);
      if (dapei == null) {
        break missingId;
      }

      id = R.id.dapeiLine;
      RelativeLayout dapeiLine = ViewBindings.findChildViewById(rootView, id);
      if (dapeiLine == null) {
        break missingId;
      }

      id = R.id.gudingTabLayout;
      TabLayout gudingTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (gudingTabLayout == null) {
        break missingId;
      }

      id = R.id.nestedScr;
      NestedScrollView nestedScr = ViewBindings.findChildViewById(rootView, id);
      if (nestedScr == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the layout's root to be a RelativeLayout, matching the rootView field and
      // getRoot's return type.
      return new FragmentStreetBinding((RelativeLayout) rootView, banner, bannerLine, close, dapei,
          dapeiLine, gudingTabLayout, nestedScr, recycle, smart, tabLayout);
    }
    // Reached only through a break, so id always names the view that was not found, and the thrown
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
