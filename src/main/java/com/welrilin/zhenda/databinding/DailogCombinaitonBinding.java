/*
 * Wraps the dailog_combinaiton layout as typed fields: two images, two ShapeTextViews, a
 * PriceView, a RecyclerView and a text view under a ConstraintLayout root. The inflate overloads
 * create the tree and pass its root to bind. bind looks up all seven children in field order. It
 * returns a holder whose fields are all set, or it throws a NullPointerException naming the first
 * id that was not found.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class DailogCombinaitonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView gouwudai;

  @NonNull
  public final ShapeTextView nums;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final TextView youhui;

  private DailogCombinaitonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView gouwudai, @NonNull ShapeTextView nums, @NonNull PriceView priceView,
      @NonNull RecyclerView recycle, @NonNull ShapeTextView submit, @NonNull TextView youhui) {
    this.rootView = rootView;
    this.close = close;
    this.gouwudai = gouwudai;
    this.nums = nums;
    this.priceView = priceView;
    this.recycle = recycle;
    this.submit = submit;
    this.youhui = youhui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogCombinaitonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogCombinaitonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, provides the root's layout params. Attachment is a separate addView step
    // taken only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dailog_combinaiton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogCombinaitonBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break carries it to the error path.
    // For example, if close, gouwudai and nums are found but priceView is not, the message names
    // priceView and recycle, submit and youhui are skipped.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.gouwudai;
      ImageView gouwudai = ViewBindings.findChildViewById(rootView, id);
      if (gouwudai == null) {
        break missingId;
      }

      id = R.id.nums;
      ShapeTextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DailogCombinaitonBinding((ConstraintLayout) rootView, close, gouwudai, nums,
          priceView, recycle, submit, youhui);
    }
    // Turns the saved numeric id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
