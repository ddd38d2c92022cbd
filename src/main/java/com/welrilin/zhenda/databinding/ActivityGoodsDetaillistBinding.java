/*
 * Gives typed access to the 13 views of the activity_goods_detaillist layout. inflate inflates
 * that layout, optionally adds the root to a parent, and passes it to bind. bind finds each view
 * by id and throws naming the first one absent; otherwise it builds the binding through the
 * private constructor. Fields are final and set once, so one instance belongs to one inflated
 * tree.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welrilin.zhenda.R;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * Can only be obtained from bind, so an instance means the root was a ConstraintLayout and all 13
 * ids resolved.
 */
public final class ActivityGoodsDetaillistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addcert;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeTextView buy;

  /**
   * collapsing and coordinator are looked up under the same root as the rest; this class sets up
   * no scrolling behaviour between them and appbarLayout.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsing;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final LinearLayout collectLine;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout dapeiLine;

  @NonNull
  public final MusicAnimLineView lineView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LinearLayout styleVideoLine;

  @NonNull
  public final ViewPager2 viewpage2;

  /**
   * Private and unchecked; it copies each argument into the field of the same name, so bind's
   * argument order must match, since several parameters share a type, such as the three
   * LinearLayouts.
   */
  private ActivityGoodsDetaillistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addcert, @NonNull AppBarLayout appbarLayout,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeTextView buy,
      @NonNull CollapsingToolbarLayout collapsing, @NonNull ImageView collectImg,
      @NonNull LinearLayout collectLine, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout dapeiLine, @NonNull MusicAnimLineView lineView,
      @NonNull RecyclerView recycle, @NonNull LinearLayout styleVideoLine,
      @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.addcert = addcert;
    this.appbarLayout = appbarLayout;
    this.bottomLine = bottomLine;
    this.buy = buy;
    this.collapsing = collapsing;
    this.collectImg = collectImg;
    this.collectLine = collectLine;
    this.coordinator = coordinator;
    this.dapeiLine = dapeiLine;
    this.lineView = lineView;
    this.recycle = recycle;
    this.styleVideoLine = styleVideoLine;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetaillistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetaillistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done with addView below; parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_goods_detaillist, parent, false);
    // A true attachToParent with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetaillistBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return and goes to the throw, with id still holding the id
    // that failed.
    missingId: {
      // Checks run in field order; with both recycle and viewpage2 missing, recycle comes eleventh
      // and viewpage2 thirteenth, so the message names recycle.
      id = R.id.addcert;
      ShapeTextView addcert = ViewBindings.findChildViewById(rootView, id);
      if (addcert == null) {
        break missingId;
      }

      id = R.id.appbarLayout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy;
      ShapeTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.collapsing;
      CollapsingToolbarLayout collapsing = ViewBindings.findChildViewById(rootView, id);
      if (collapsing == null) {
        break missingId;
      }

      id = R.id.collectImg;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectLine;
      LinearLayout collectLine = ViewBindings.findChildViewById(rootView, id);
      if (collectLine == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.dapeiLine;
      LinearLayout dapeiLine = ViewBindings.findChildViewById(rootView, id);
      if (dapeiLine == null) {
        break missingId;
      }

      id = R.id.lineView;
      MusicAnimLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.styleVideoLine;
      LinearLayout styleVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (styleVideoLine == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      // Assigning to ViewPager2 casts the lookup result, so a view with this id but another class
      // throws ClassCastException here.
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // The root cast comes only after all 13 lookups pass, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new ActivityGoodsDetaillistBinding((ConstraintLayout) rootView, addcert, appbarLayout,
          bottomLine, buy, collapsing, collectImg, collectLine, coordinator, dapeiLine, lineView,
          recycle, styleVideoLine, viewpage2);
    }
    // Turns the numeric id into its resource name; the unchecked NullPointerException reaches the
    // caller after the layout was inflated and possibly added to the parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
