/*
 * Binds the goods header layout to typed fields: an avatar ImageView, three TextViews and a
 * RecyclerView, all under a ConstraintLayout root. A caller inflates it with either inflate
 * overload or passes an inflated root to bind. bind looks up the five ids in a fixed order, and if
 * any is missing it throws a NullPointerException naming the first one not found. Otherwise it
 * returns the holder, whose getRoot gives the root view.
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

public final class GoodsHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView commentNums;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RecyclerView recycleGoods;

  /**
   * Only bind constructs this, so each field is non-null for the object's whole life.
   */
  private GoodsHeadviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView commentNums, @NonNull TextView content, @NonNull TextView nickName,
      @NonNull RecyclerView recycleGoods) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentNums = commentNums;
    this.content = content;
    this.nickName = nickName;
    this.recycleGoods = recycleGoods;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root comes back detached, and its root-level layout attributes
    // are not yet applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that only the manual addView below adds the root; that requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goods_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsHeadviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Checked first; if avatar is present but commentNums is not, id becomes R.id.commentNums
      // and the lookups of content, nickName and recycleGoods are skipped.
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.commentNums;
      TextView commentNums = ViewBindings.findChildViewById(rootView, id);
      if (commentNums == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new GoodsHeadviewBinding((ConstraintLayout) rootView, avatar, commentNums, content,
          nickName, recycleGoods);
    }
    // Resolves the first unfound id to its resource name so the exception names the view, not a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
