/*
 * Binds the fragment_main1 layout, a ConstraintLayout root holding a search ImageView, a
 * CommonTabLayout and a ViewPager. inflate creates the tree and calls bind, which finds the three
 * children by id in that order. The first one missing is named in the thrown exception. If all are
 * found, the root and the children are wrapped in a new binding.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.welrilin.zhenda.R;

public final class FragmentMain1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView search;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final ViewPager viewpage;

  /**
   * Arguments follow field order; each has a different type, so a swapped pair fails to compile
   * rather than binding the wrong view.
   */
  private FragmentMain1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView search,
      @NonNull CommonTabLayout tablayout, @NonNull ViewPager viewpage) {
    this.rootView = rootView;
    this.search = search;
    this.tablayout = tablayout;
    this.viewpage = viewpage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpage;
      ViewPager viewpage = ViewBindings.findChildViewById(rootView, id);
      if (viewpage == null) {
        break missingId;
      }

      // Reached only when search, tablayout and viewpage were all found; the cast requires the
      // layout root to be a ConstraintLayout.
      return new FragmentMain1Binding((ConstraintLayout) rootView, search, tablayout, viewpage);
    }
    // With viewpage absent, the message carries viewpage's resource name after the first two
    // lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
