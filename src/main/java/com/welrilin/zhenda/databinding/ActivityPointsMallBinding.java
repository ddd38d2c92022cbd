/*
 * Gives typed access to the views of the points mall screen: a list inside a SmartRefreshLayout,
 * several text views and an included toolbar. The inflate overloads inflate
 * R.layout.activity_points_mall and pass the root to bind. bind can also wrap a tree inflated
 * elsewhere. bind finds each child by ID in a fixed order and builds the instance only when all
 * exist; otherwise it throws with the first missing resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;

public final class ActivityPointsMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView screen;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView text;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  /**
   * Field names are camel-cased from the underscore IDs, so this field maps to
   * R.id.tv_not_use_points.
   */
  @NonNull
  public final TextView tvNotUsePoints;

  @NonNull
  public final TextView tvUsePoints;

  private ActivityPointsMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycle, @NonNull TextView screen, @NonNull SmartRefreshLayout smart,
      @NonNull TextView text, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull TextView tvNotUsePoints, @NonNull TextView tvUsePoints) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.screen = screen;
    this.smart = smart;
    this.text = text;
    this.titleBar = titleBar;
    this.tvNotUsePoints = tvNotUsePoints;
    this.tvUsePoints = tvUsePoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root comes back as the layout root for bind. A parent only
    // provides layout params, and attaching is a separate addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_points_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsMallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built from the found titleBar view before the last two lookups run. If either of those
      // fails, this binding is discarded.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // Lookups use the resource ID, not the field name.
      id = R.id.tv_not_use_points;
      TextView tvNotUsePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUsePoints == null) {
        break missingId;
      }

      id = R.id.tv_use_points;
      TextView tvUsePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePoints == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityPointsMallBinding((ConstraintLayout) rootView, recycle, screen, smart,
          text, binding_titleBar, tvNotUsePoints, tvUsePoints);
    }
    // The message uses the resource name, not the field name. For example, if tvUsePoints is
    // missing, id is R.id.tv_use_points and the text ends with a name such as
    // package:id/tv_use_points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
