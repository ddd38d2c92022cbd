/*
 * Gives typed access to the views of the goods comment detail item: the root ConstraintLayout, an
 * avatar, four text fields, a nested image list and a rating bar. Both inflate overloads end in
 * bind, which finds seven required child views and passes them to the private constructor. A
 * binding only exists if all seven lookups succeeded. The fields are final and set once, so each
 * binding stays tied to the one view tree it was built from.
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

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.SimpleRatingBar;

public final class ItemGoodscommentdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView grade;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recycleImg;

  @NonNull
  public final SimpleRatingBar starBar;

  /**
   * Private, so every instance comes from bind, which only calls it after all seven lookups
   * returned non-null views.
   */
  private ItemGoodscommentdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView content, @NonNull TextView date,
      @NonNull TextView grade, @NonNull TextView nickName, @NonNull RecyclerView recycleImg,
      @NonNull SimpleRatingBar starBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.grade = grade;
    this.nickName = nickName;
    this.recycleImg = recycleImg;
    this.starBar = starBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received, already cast to ConstraintLayout, so callers can add
    // it to a list or window without casting it again.
    return rootView;
  }

  @NonNull
  public static ItemGoodscommentdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodscommentdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it, and
    // attachToRoot is false so attaching happens in the next step. When attachToParent is true,
    // parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.item_goodscommentdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodscommentdetailBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Children are checked in a fixed order, so only the first missing one is reported. For
    // example, if date and grade are both absent, the block is left with id equal to R.id.date and
    // the message names date.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recycleImg;
      RecyclerView recycleImg = ViewBindings.findChildViewById(rootView, id);
      if (recycleImg == null) {
        break missingId;
      }

      id = R.id.starBar;
      SimpleRatingBar starBar = ViewBindings.findChildViewById(rootView, id);
      if (starBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException rather than the missing-view exception if the inflated
      // root is not a ConstraintLayout.
      return new ItemGoodscommentdetailBinding((ConstraintLayout) rootView, avatar, content, date,
          grade, nickName, recycleImg, starBar);
    }
    // id still holds the resource id of the lookup that failed, and getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
