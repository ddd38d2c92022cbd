/*
 * Binds the fragment_list layout, a ConstraintLayout root holding a SwipeRecyclerView and a
 * SmartRefreshLayout. inflate builds the tree and passes it to bind. bind requires both ids and
 * throws naming the first absent one.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRecyclerView recycle;

  /**
   * Found by id under the root, so it is a separate view from the one getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView recycle, @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.smart = smart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies LayoutParams; attaching is done below with addView, so the
    // inflated root rather than parent goes to bind.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recycle;
      SwipeRecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast fails with ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new FragmentListBinding((ConstraintLayout) rootView, recycle, smart);
    }
    // If neither view exists, id holds recycle's id, because recycle is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
