/*
 * Gives typed access to the back image and the ViewPager2 of the activity_tik_tok layout, rooted
 * at a ConstraintLayout. Either inflate overload inflates the tree and passes its root to bind.
 * bind checks back and then viewpage2, and constructs the binding only after both are found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.welrilin.zhenda.R;

public final class ActivityTikTokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ViewPager2 viewpage2;

  /**
   * Private, so instances come only from bind, after both views have been confirmed present.
   */
  private ActivityTikTokBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ViewPager2 viewpage2) {
    this.rootView = rootView;
    this.back = back;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTikTokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of parent; attaching happens
    // on the next lines only when requested.
    View root = inflater.inflate(R.layout.activity_tik_tok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTikTokBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing id is reported.
    int id;
    // id always names the view being sought, so a break leaves it pointing at the first one that
    // was absent.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a different root type fails this cast.
      return new ActivityTikTokBinding((ConstraintLayout) rootView, back, viewpage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
