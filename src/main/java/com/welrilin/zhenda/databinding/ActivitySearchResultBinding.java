/*
 * Turns the search-result screen's layout into an object holding typed references to its views.
 * Both inflate overloads build the view tree from the activity_search_result layout, optionally
 * add it to a parent, and pass the root to bind. bind looks up each required child by id in a
 * fixed order and, only if all are present, builds the immutable holder around a root that must be
 * a CoordinatorLayout. The first id that cannot be found ends the lookups, and bind throws a
 * NullPointerException naming that id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welrilin.zhenda.R;

public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recycleSearch;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchImg;

  @NonNull
  public final ConstraintLayout searchLine;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewpage2;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivitySearchResultBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull ImageView close,
      @NonNull RecyclerView recycleSearch, @NonNull TextView search, @NonNull ImageView searchImg,
      @NonNull ConstraintLayout searchLine, @NonNull TextView searchText,
      @NonNull CommonTabLayout tablayout, @NonNull Toolbar toolbar, @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.back = back;
    this.close = close;
    this.recycleSearch = recycleSearch;
    this.search = search;
    this.searchImg = searchImg;
    this.searchLine = searchLine;
    this.searchText = searchText;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the returned root is unattached and has no layout params from a
   * parent; the caller has to place getRoot() somewhere itself.
   */
  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params that
    // suit it without adding the view; attaching happens separately below. With attachToParent
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching and leaves the labeled block on the first null, so
    // the code after the block always sees the id of the first missing view; e.g. if appbar and
    // back resolve but close does not, id holds the close id and the later views are never
    // searched.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views beneath rootView and returns null when nothing
      // matches; a view of another class under this id fails with ClassCastException on assignment
      // instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycleSearch;
      RecyclerView recycleSearch = ViewBindings.findChildViewById(rootView, id);
      if (recycleSearch == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      id = R.id.searchLine;
      ConstraintLayout searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the view
      // given to bind is not a CoordinatorLayout.
      return new ActivitySearchResultBinding((CoordinatorLayout) rootView, appbar, back, close,
          recycleSearch, search, searchImg, searchLine, searchText, tablayout, toolbar, viewpage2);
    }
    // Reports the resource name of the first missing id, for example "com.welrilin.zhenda:id/toolbar",
    // so the failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException, not a resource exception, when the layout
    // lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
