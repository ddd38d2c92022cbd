/*
 * Binds the fragment_main3 layout to typed references: inflate builds the view tree from the
 * layout resource and hands its root to bind, which looks up seven child views by ID and passes
 * them with the root to the private constructor. bind can also be called alone on a tree inflated
 * elsewhere. Once built, the binding holds only final references, so views are read from its
 * public fields and the root from getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class FragmentMain3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child references are public and final; bind only builds a binding after every lookup returned
   * non-null, so none of them is null.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView kefuimg;

  @NonNull
  public final TextView msgCount;

  @NonNull
  public final ConstraintLayout msgLine;

  @NonNull
  public final ConstraintLayout msgLine1;

  @NonNull
  public final ShapeTextView newMsg;

  @NonNull
  public final RecyclerView recycle;

  private FragmentMain3Binding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView kefuimg, @NonNull TextView msgCount, @NonNull ConstraintLayout msgLine,
      @NonNull ConstraintLayout msgLine1, @NonNull ShapeTextView newMsg,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.img = img;
    this.kefuimg = kefuimg;
    this.msgCount = msgCount;
    this.msgLine = msgLine;
    this.msgLine1 = msgLine1;
    this.newMsg = newMsg;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_main3, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each lookup, so after a break it still holds the ID that failed; for
    // example, if img is found but kefuimg is not, the block exits with id equal to R.id.kefuimg.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.kefuimg;
      ImageView kefuimg = ViewBindings.findChildViewById(rootView, id);
      if (kefuimg == null) {
        break missingId;
      }

      id = R.id.msgCount;
      TextView msgCount = ViewBindings.findChildViewById(rootView, id);
      if (msgCount == null) {
        break missingId;
      }

      id = R.id.msgLine;
      ConstraintLayout msgLine = ViewBindings.findChildViewById(rootView, id);
      if (msgLine == null) {
        break missingId;
      }

      id = R.id.msgLine1;
      ConstraintLayout msgLine1 = ViewBindings.findChildViewById(rootView, id);
      if (msgLine1 == null) {
        break missingId;
      }

      id = R.id.newMsg;
      ShapeTextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, after all
      // lookups have succeeded.
      return new FragmentMain3Binding((LinearLayout) rootView, img, kefuimg, msgCount, msgLine,
          msgLine1, newMsg, recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
