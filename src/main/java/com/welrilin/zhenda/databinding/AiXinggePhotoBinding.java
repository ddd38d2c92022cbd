/*
 * Wraps the ai_xingge_photo layout, an image inside a LinearLayout root, as typed fields. inflate
 * builds the view tree and passes its root to bind. bind needs only one lookup, so it throws
 * straight away, naming the photo id, when that view is absent.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class AiXinggePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photo;

  /**
   * Refers to the root LinearLayout itself; the root carries this id.
   */
  @NonNull
  public final LinearLayout photoItemContainer;

  private AiXinggePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView photo,
      @NonNull LinearLayout photoItemContainer) {
    this.rootView = rootView;
    this.photo = photo;
    this.photoItemContainer = photoItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiXinggePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiXinggePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent, but it is attached only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.ai_xingge_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiXinggePhotoBinding bind(@NonNull View rootView) {
    // With a single required child there is no labelled block; the id is known, so the error is
    // built inline.
    ImageView photo = ViewBindings.findChildViewById(rootView, R.id.photo);
    if (photo == null) {
      String missingId = rootView.getResources().getResourceName(R.id.photo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root doubles as this field, and the cast throws ClassCastException if the root is not a
    // LinearLayout.
    LinearLayout photoItemContainer = (LinearLayout) rootView;

    return new AiXinggePhotoBinding((LinearLayout) rootView, photo, photoItemContainer);
  }
}
