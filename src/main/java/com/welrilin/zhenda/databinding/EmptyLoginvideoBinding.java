/*
 * Binds the empty_loginvideo layout, exposing its RelativeLayout root and four children: an
 * ImageView start, a FrameLayout surfaceContainer, a nested RelativeLayout thumb and an ImageView
 * thumbImage. Callers get an instance from inflate or from bind on a root that is already
 * inflated. Construction happens only inside bind, after each id has been checked.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class EmptyLoginvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  @NonNull
  public final ImageView thumbImage;

  /**
   * Stores the references as given. It is private, so every instance has passed the lookups in
   * bind.
   */
  private EmptyLoginvideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb,
      @NonNull ImageView thumbImage) {
    this.rootView = rootView;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLoginvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attaches nothing, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLoginvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_loginvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLoginvideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.start;
      // findChildViewById is generic in its return type. If a view with this id exists but is not
      // an ImageView, the assignment throws ClassCastException instead of yielding null.
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // Casting rootView requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new EmptyLoginvideoBinding((RelativeLayout) rootView, start, surfaceContainer, thumb,
          thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
