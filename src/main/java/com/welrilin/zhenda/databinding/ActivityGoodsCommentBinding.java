/*
 * Binds the goods-comment layout's RecyclerView, SmartRefreshLayout and included toolbar to final
 * fields. inflate creates the tree, and bind checks recycle, smart and titleBar in that order.
 * bind then returns a binding whose fields reference those views, or throws naming the first
 * missing id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;

public final class ActivityGoodsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityGoodsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout smart,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.smart = smart;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only provides layout params. The one-argument inflate passes
    // a null parent and false, giving a root that belongs to no parent.
    View root = inflater.inflate(R.layout.activity_goods_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById searches the descendants of rootView, so a lookup succeeds however deeply
    // the view is nested. If recycle is missing, the method stops at the first check and smart and
    // titleBar are never looked up.
    missingId: {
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

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // Reached only when all three views were found; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivityGoodsCommentBinding((LinearLayout) rootView, recycle, smart,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
