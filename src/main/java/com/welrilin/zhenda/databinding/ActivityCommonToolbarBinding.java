/*
 * Binds the activity_common_toolbar layout, whose root is an AppBarLayout, to its back ImageView,
 * two text views and a Toolbar. It can be inflated on its own, and the other binding classes here
 * also call bind on the view they find under R.id.titleBar. When they do, these checks run inside
 * their bind, and this class's exception can come out of their bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.welrilin.zhenda.R;

public final class ActivityCommonToolbarBinding implements ViewBinding {
  /**
   * Typed as AppBarLayout, unlike the ConstraintLayout and LinearLayout roots of the screen
   * bindings; getRoot returns this type.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommonToolbarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView back,
      @NonNull TextView rightTitle, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.rightTitle = rightTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonToolbarBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightTitle;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is typed as the androidx.appcompat Toolbar, so a framework
      // android.widget.Toolbar under this id would not match and would throw ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the view passed in, including a titleBar view from another layout, to be
      // an AppBarLayout.
      return new ActivityCommonToolbarBinding((AppBarLayout) rootView, back, rightTitle, title,
          toolbar);
    }
    // Names the missing toolbar child, so when this is called from a screen's bind, the message
    // points into this layout rather than at titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
