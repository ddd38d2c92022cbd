/*
 * Binds the item_goodscomment layout: a ConstraintLayout root with an avatar ImageView, content,
 * date and nickName TextViews, and a recycleImg RecyclerView. inflate creates the tree and passes
 * it to bind. bind checks the five ids in order and constructs the instance only when all of them
 * resolve; otherwise it throws a NullPointerException naming the first absent one.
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

public final class ItemGoodscommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recycleImg;

  /**
   * Private, so instances come only from bind. The argument order must match the constructor call
   * in bind.
   */
  private ItemGoodscommentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView content, @NonNull TextView date, @NonNull TextView nickName,
      @NonNull RecyclerView recycleImg) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.date = date;
    this.nickName = nickName;
    this.recycleImg = recycleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodscommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodscommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the item root is returned; the parent only supplies layout
    // params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.item_goodscomment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodscommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order runs avatar, content, date, nickName, recycleImg; with content and date both
      // absent, content is reported.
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemGoodscommentBinding((ConstraintLayout) rootView, avatar, content, date,
          nickName, recycleImg);
    }
    // getResourceName turns the failing id into a package:type/entry name; for example, an absent
    // nickName gives a message ending in id/nickName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
