/*
 * Holds one inflated item_tiktok view tree: the root plus sixteen descendant views, each kept in a
 * final field so callers reach a widget without repeated lookups. Callers either call inflate,
 * which builds the tree from the layout resource and may add it to a parent, or call bind on a
 * tree they already have. Both paths end in bind. bind resolves every required child by id in a
 * fixed order and throws on the first one absent, so a binding object only exists when all its
 * fields are non-null.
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

import com.allen.library.CircleImageView;
import com.allen.library.shape.ShapeLinearLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.video.TikTokVideo;

/**
 * Instances never change after creation. Every field is final and is set once by the private
 * constructor, and bind is the only caller of that constructor.
 */
public final class ItemTiktokBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectNums;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNums;

  /**
   * Same object as rootView under a second name. bind takes it by casting the root, not by
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout father;

  @NonNull
  public final TextView goodsText;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final LinearLayout rightLine;

  @NonNull
  public final ImageView shareImg;

  @NonNull
  public final TextView shareNums;

  @NonNull
  public final TextView title;

  @NonNull
  public final TikTokVideo videoItemPlayer;

  @NonNull
  public final ShapeLinearLayout view;

  @NonNull
  public final ImageView zanImg;

  @NonNull
  public final TextView zanNums;

  private ItemTiktokBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView collectImg,
      @NonNull TextView collectNums, @NonNull TextView comment, @NonNull ImageView commentImg,
      @NonNull TextView commentNums, @NonNull ConstraintLayout father,
      @NonNull TextView goodsText, @NonNull CircleImageView img, @NonNull RecyclerView recycle,
      @NonNull LinearLayout rightLine, @NonNull ImageView shareImg, @NonNull TextView shareNums,
      @NonNull TextView title, @NonNull TikTokVideo videoItemPlayer,
      @NonNull ShapeLinearLayout view, @NonNull ImageView zanImg, @NonNull TextView zanNums) {
    // Plain assignment with no checks. Non-null values are guaranteed because bind breaks out
    // before reaching the constructor if any lookup returned null.
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.collectNums = collectNums;
    this.comment = comment;
    this.commentImg = commentImg;
    this.commentNums = commentNums;
    this.father = father;
    this.goodsText = goodsText;
    this.img = img;
    this.recycle = recycle;
    this.rightLine = rightLine;
    this.shareImg = shareImg;
    this.shareNums = shareNums;
    this.title = title;
    this.videoItemPlayer = videoItemPlayer;
    this.view = view;
    this.zanImg = zanImg;
    this.zanNums = zanNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers get the layout's root
    // class without a cast.
    return rootView;
  }

  @NonNull
  public static ItemTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no parent-derived layout params and attaches it
    // nowhere. The caller must add the view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. A non-null parent then only supplies layout params for the
    // root, and inflate returns the layout's own root. Passing true would return the parent
    // instead, which bind would then try to search and cast.
    View root = inflater.inflate(R.layout.item_tiktok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // An attached root goes through the same checks as a view passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ItemTiktokBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the id that failed.
    // Because lookups run in this order, only the first missing view listed here is reported when
    // several are absent.
    missingId: {
      id = R.id.collectImg;
      // findChildViewById returns null when no descendant carries the id. The result is cast to
      // the local's declared type, so a view of another class under this id fails with
      // ClassCastException instead.
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectNums;
      TextView collectNums = ViewBindings.findChildViewById(rootView, id);
      if (collectNums == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      // findChildViewById only searches the root's children, so the root is taken directly. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout father = (ConstraintLayout) rootView;

      id = R.id.goodsText;
      TextView goodsText = ViewBindings.findChildViewById(rootView, id);
      if (goodsText == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      TikTokVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.view;
      ShapeLinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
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

      // Reached only when every lookup succeeded. The second cast of rootView cannot fail, since
      // the cast for father has already passed.
      return new ItemTiktokBinding((ConstraintLayout) rootView, collectImg, collectNums, comment,
          commentImg, commentNums, father, goodsText, img, recycle, rightLine, shareImg, shareNums,
          title, videoItemPlayer, view, zanImg, zanNums);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, a
    // missing zanNums is reported by that name, not by a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returning null, which keeps bind's @NonNull promise. It also
    // surfaces a mismatch between layout and binding at bind time, not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
