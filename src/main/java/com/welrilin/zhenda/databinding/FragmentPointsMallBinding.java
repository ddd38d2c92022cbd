/*
 * Gives the points-mall fragment layout typed, non-null fields for its banner, list, search icon,
 * search row and refresh container, plus its RelativeLayout root. Both inflate overloads end in
 * bind, which can also be called on a root the caller inflated. bind looks up each child id in a
 * fixed order and builds the object only if every view is found. Otherwise it throws a
 * NullPointerException naming the first missing id, so a caller never gets a half-filled binding.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.youth.banner.Banner;

public final class FragmentPointsMallBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed RelativeLayout because bind casts the
   * layout's root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout searchLine;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPointsMallBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView mRecyclerView, @NonNull ImageView search,
      @NonNull RelativeLayout searchLine, @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.banner = banner;
    this.mRecyclerView = mRecyclerView;
    this.search = search;
    this.searchLine = searchLine;
    this.smart = smart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attach stays false here and is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsMallBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: with banner found but mRecyclerView absent, id still holds
      // R.id.mRecyclerView when the block exits, and search, searchLine and smart are never looked
      // up.
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLine;
      RelativeLayout searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      // The layout's root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentPointsMallBinding((RelativeLayout) rootView, banner, mRecyclerView, search,
          searchLine, smart);
    }
    // getResourceName turns the int id into a package:type/entry name, so the message ends in
    // id/mRecyclerView rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
