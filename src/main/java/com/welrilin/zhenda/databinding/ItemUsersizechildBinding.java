/*
 * Holds one inflated item_usersizechild tree: a RelativeLayout root and three required TextViews.
 * inflate and bind work as in the other bindings: bind checks each id in order and fails with the
 * first missing id's resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

/**
 * Instances are immutable. Fields are final and filled only through bind.
 */
public final class ItemUsersizechildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView size;

  private ItemUsersizechildBinding(@NonNull RelativeLayout rootView, @NonNull TextView name,
      @NonNull TextView noData, @NonNull TextView size) {
    this.rootView = rootView;
    this.name = name;
    this.noData = noData;
    this.size = size;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsersizechildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsersizechildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is left to the addView below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_usersizechild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsersizechildBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Checks name, then noData, then size. The id variable is updated first each time, so after a
    // break it names the view that was not found.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noData;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The root cast succeeds only when the view passed to bind is a RelativeLayout. Otherwise a
      // ClassCastException is thrown here instead of the missing-view error.
      return new ItemUsersizechildBinding((RelativeLayout) rootView, name, noData, size);
    }
    // Reached only through a break. The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
