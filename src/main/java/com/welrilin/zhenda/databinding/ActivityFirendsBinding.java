/*
 * Gathers the friends screen's views into one binding object: a CommonTabLayout, an included
 * toolbar and a ViewPager2. Callers either inflate R.layout.activity_firends or bind an existing
 * tree, then use the public final fields directly. The binding only holds references and adds no
 * behavior of its own.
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

public final class ActivityFirendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final ViewPager2 viewpage2;

  private ActivityFirendsBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTabLayout tablayout, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull ViewPager2 viewpage2) {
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
  public static ActivityFirendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflated root takes its layout params from
    // parent and is added to it at most once.
    View root = inflater.inflate(R.layout.activity_firends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirendsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order tablayout, titleBar, viewpage2. The toolbar is bound as soon as it
    // is found, so ActivityCommonToolbarBinding.bind still runs when viewpage2 turns out to be
    // missing and the whole call then throws.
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
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      return new ActivityFirendsBinding((LinearLayout) rootView, tablayout, binding_titleBar,
          viewpage2);
    }
    // getResourceName turns the failed integer id into its full package, type and entry name. For
    // a missing pager, the message reads Missing required view with ID: followed by a name ending
    // in id/viewpage2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
