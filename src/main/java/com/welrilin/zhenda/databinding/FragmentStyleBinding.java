/*
 * Binds the style fragment layout under a ConstraintLayout root: a ViewPager2, a LinearLayout, and
 * four ImageView and TextView pairs named collect, comment, share and zan. Callers either use
 * inflate, which inflates the layout and may attach it to a parent, or pass an existing root to
 * bind. bind fetches all ten children by id in a fixed order, and the first absent one stops it
 * with a NullPointerException naming that id. The resulting object only holds references and adds
 * no state of its own.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welrilin.zhenda.R;

public final class FragmentStyleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each ImageView here has a TextView field with the same prefix; they are separate views under
   * separate ids, and bind requires both of each pair.
   */
  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectNums;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNums;

  @NonNull
  public final LinearLayout rightLine;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareNums;

  @NonNull
  public final ViewPager2 viewpage2;

  @NonNull
  public final ImageView zanImg;

  @NonNull
  public final TextView zanNums;

  /**
   * Private; bind is the sole caller and passes views it has already null-checked, in the order of
   * its lookups.
   */
  private FragmentStyleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collectImg,
      @NonNull TextView collectNums, @NonNull ImageView commentImg, @NonNull TextView commentNums,
      @NonNull LinearLayout rightLine, @NonNull ImageView shareImg, @NonNull TextView shareNums,
      @NonNull ViewPager2 viewpage2, @NonNull ImageView zanImg, @NonNull TextView zanNums) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.collectNums = collectNums;
    this.commentImg = commentImg;
    this.commentNums = commentNums;
    this.rightLine = rightLine;
    this.shareImg = shareImg;
    this.shareNums = shareNums;
    this.viewpage2 = viewpage2;
    this.zanImg = zanImg;
    this.zanNums = zanNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so that the root is added by the explicit
    // addView below. That call needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The first missing view decides the message: with collectImg and collectNums present but
      // commentImg absent, id is R.id.commentImg at the break, and the remaining seven lookups
      // never run.
      id = R.id.collectImg;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectNums;
      TextView collectNums = ViewBindings.findChildViewById(rootView, id);
      if (collectNums == null) {
        break missingId;
      }

      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.commentNums;
      TextView commentNums = ViewBindings.findChildViewById(rootView, id);
      if (commentNums == null) {
        break missingId;
      }

      id = R.id.rightLine;
      LinearLayout rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.shareImg;
      ImageView shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareNums;
      TextView shareNums = ViewBindings.findChildViewById(rootView, id);
      if (shareNums == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      ViewPager2 viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      id = R.id.zanImg;
      ImageView zanImg = ViewBindings.findChildViewById(rootView, id);
      if (zanImg == null) {
        break missingId;
      }

      id = R.id.zanNums;
      TextView zanNums = ViewBindings.findChildViewById(rootView, id);
      if (zanNums == null) {
        break missingId;
      }

      // The layout's root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentStyleBinding((ConstraintLayout) rootView, collectImg, collectNums,
          commentImg, commentNums, rightLine, shareImg, shareNums, viewpage2, zanImg, zanNums);
    }
    // Converts the int id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
