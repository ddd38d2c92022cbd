/*
 * Both inflate methods build the view tree and hand it to bind, which fetches the two views by id
 * and returns a holder for them and the root. If either view is absent, bind throws a
 * NullPointerException with that view's resource name.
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

/**
 * Binding for the activity_after_order layout: the list and its refresh container (the title bar
 * has no field here).
 */
public final class ActivityAfterOrderBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout smart;

  private ActivityAfterOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout smart) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.smart = smart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater; attaching is done separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_after_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // recycle is looked up before smart, so when both are missing the error names recycle.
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

      // Reached only when both lookups succeed, so neither field is ever null.
      return new ActivityAfterOrderBinding((LinearLayout) rootView, recycle, smart);
    }
    // The break leaves id at the missing view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
