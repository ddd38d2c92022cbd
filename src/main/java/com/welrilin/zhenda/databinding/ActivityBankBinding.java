/*
 * Binds the activity_bank layout to a root ConstraintLayout and five required children, including
 * the nested toolbar binding under titleBar. inflate always passes its result to bind. bind checks
 * addCard, nums, recycle, text and titleBar in that order, throws on the first one that is absent,
 * and builds the object only when all of them resolve.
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

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ActivityBankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView addCard;

  @NonNull
  public final TextView nums;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView text;

  /**
   * Holds the nested toolbar binding, so its title text is reached through titleBar.title rather
   * than by a lookup on this root.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityBankBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView addCard,
      @NonNull TextView nums, @NonNull RecyclerView recycle, @NonNull TextView text,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.addCard = addCard;
    this.nums = nums;
    this.recycle = recycle;
    this.text = text;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, and its root has no LayoutParams from a parent until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attaching happens only through addView, which
    // is called on parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addCard;
      ShapeTextView addCard = ViewBindings.findChildViewById(rootView, id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.nums;
      TextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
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
      // A failure inside the nested bind throws its own NullPointerException, which names the
      // toolbar child and not titleBar.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      return new ActivityBankBinding((ConstraintLayout) rootView, addCard, nums, recycle, text,
          binding_titleBar);
    }
    // id still holds the value set just before the break that fired, so the message names exactly
    // one id: the first missing one in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
