/*
 * Binds the views of layout R.layout.gggggggggggggg to typed fields: two ShapeTextViews, an
 * ImageView, two LinearLayouts and a RecyclerView under a ConstraintLayout root. Inflating through
 * either inflate overload always ends in bind. bind checks the six ids in order and builds the
 * object only when all exist. The first one missing ends the call with a NullPointerException that
 * names its resource.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class GgggggggggggggBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed ShapeTextView rather than TextView, so the layout must use that class for this id;
   * another class fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final ShapeTextView addcert;

  @NonNull
  public final ShapeTextView buy;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final LinearLayout collectLine;

  @NonNull
  public final LinearLayout dapeiLine;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Private, so every instance comes from bind with all six views already non-null.
   */
  private GgggggggggggggBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addcert, @NonNull ShapeTextView buy, @NonNull ImageView collectImg,
      @NonNull LinearLayout collectLine, @NonNull LinearLayout dapeiLine,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.addcert = addcert;
    this.buy = buy;
    this.collectImg = collectImg;
    this.collectLine = collectLine;
    this.dapeiLine = dapeiLine;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgggggggggggggBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller owns placing getRoot into the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgggggggggggggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params, while attach false
    // defers adding it to the addView below. That step needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gggggggggggggg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgggggggggggggBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Order is fixed: if addcert and buy are found but collectImg is absent, id is
      // R.id.collectImg when the block exits, and the last three lookups are skipped.
      id = R.id.addcert;
      ShapeTextView addcert = ViewBindings.findChildViewById(rootView, id);
      if (addcert == null) {
        break missingId;
      }

      id = R.id.buy;
      ShapeTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.collectImg;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectLine;
      LinearLayout collectLine = ViewBindings.findChildViewById(rootView, id);
      if (collectLine == null) {
        break missingId;
      }

      id = R.id.dapeiLine;
      LinearLayout dapeiLine = ViewBindings.findChildViewById(rootView, id);
      if (dapeiLine == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a ConstraintLayout; the rootView field and
      // getRoot rely on that type.
      return new GgggggggggggggBinding((ConstraintLayout) rootView, addcert, buy, collectImg,
          collectLine, dapeiLine, recycle);
    }
    // id still holds the first unresolved lookup, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
