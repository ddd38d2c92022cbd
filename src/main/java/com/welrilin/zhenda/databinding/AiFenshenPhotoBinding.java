/*
 * Wraps the ai_fenshen_photo layout, which holds a delete button, an image, a text view and a
 * LinearLayout root, as typed fields. inflate builds the view tree and hands the root to bind.
 * bind looks up the three children in order, reuses the root as the container field, and throws a
 * NullPointerException naming the first missing id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class AiFenshenPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView photo;

  /**
   * Same object as rootView, since the layout's root carries this id.
   */
  @NonNull
  public final LinearLayout photoItemContainer;

  @NonNull
  public final TextView usedFlag;

  private AiFenshenPhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull ImageView photo, @NonNull LinearLayout photoItemContainer,
      @NonNull TextView usedFlag) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.photo = photo;
    this.photoItemContainer = photoItemContainer;
    this.usedFlag = usedFlag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiFenshenPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiFenshenPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root even though attaching is deferred to the addView
    // call below, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.ai_fenshen_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiFenshenPhotoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id tracks the lookup in progress, so the error after this block names whichever of
    // btnDelete, photo or usedFlag was absent first.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // Taken from the root by cast rather than searched for; a non-LinearLayout root throws
      // ClassCastException.
      LinearLayout photoItemContainer = (LinearLayout) rootView;

      id = R.id.usedFlag;
      TextView usedFlag = ViewBindings.findChildViewById(rootView, id);
      if (usedFlag == null) {
        break missingId;
      }

      return new AiFenshenPhotoBinding((LinearLayout) rootView, btnDelete, photo,
          photoItemContainer, usedFlag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
