/*
 * Binds the activity_system_msg layout: a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an included toolbar. bind checks the children in the order recycle,
 * smart, titleBar. It wraps the toolbar view in ActivityCommonToolbarBinding before the final
 * object is built. A missing child stops bind with a NullPointerException, so no instance ever has
 * a null field.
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

public final class ActivitySystemMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * A nested binding rather than a View; the toolbar's own children are reached through it.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivitySystemMsgBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout root itself. That is what bind
    // needs, and it is why attaching to parent is done separately.
    View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing id is reported.
    int id;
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
      // Looked up as a generic View because only the nested binding built from it is kept.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The cast requires the root element to be a LinearLayout, otherwise ClassCastException is
      // raised.
      return new ActivitySystemMsgBinding((LinearLayout) rootView, recycle, smart,
          binding_titleBar);
    }
    // For example, if smart is absent, id still holds R.id.smart here and its resource name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
