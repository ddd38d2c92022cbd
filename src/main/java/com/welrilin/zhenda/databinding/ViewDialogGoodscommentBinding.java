/*
 * Binds the view_dialog_goodscomment layout: a ConstraintLayout root and nine descendants looked
 * up by id, held in public final fields for the caller to read. Both inflate overloads route
 * through bind, which walks the ids in a fixed order. bind either builds the instance or throws a
 * NullPointerException naming the first id that found no view. dialogCommentsParent and
 * dialogSendComment are ConstraintLayout descendants obtained by lookup, so each is a different
 * view from getRoot().
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ViewDialogGoodscommentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, and getRoot returns that type, so bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectNums;

  @NonNull
  public final RecyclerView dialogCommentRecycle;

  @NonNull
  public final ShapeTextView dialogCommentsEdit;

  @NonNull
  public final RelativeLayout dialogCommentsLayout;

  /**
   * Found by lookup among the root's descendants, so it is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout dialogCommentsParent;

  @NonNull
  public final ConstraintLayout dialogSendComment;

  @NonNull
  public final ImageView zanImg;

  @NonNull
  public final TextView zanNums;

  private ViewDialogGoodscommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectImg, @NonNull TextView collectNums,
      @NonNull RecyclerView dialogCommentRecycle, @NonNull ShapeTextView dialogCommentsEdit,
      @NonNull RelativeLayout dialogCommentsLayout,
      @NonNull ConstraintLayout dialogCommentsParent,
      @NonNull ConstraintLayout dialogSendComment, @NonNull ImageView zanImg,
      @NonNull TextView zanNums) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.collectNums = collectNums;
    this.dialogCommentRecycle = dialogCommentRecycle;
    this.dialogCommentsEdit = dialogCommentsEdit;
    this.dialogCommentsLayout = dialogCommentsLayout;
    this.dialogCommentsParent = dialogCommentsParent;
    this.dialogSendComment = dialogSendComment;
    this.zanImg = zanImg;
    this.zanNums = zanNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogGoodscommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full form with no parent and no attach, so the caller must add getRoot() to a view
    // tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogGoodscommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns the layout's root, which bind needs.
    // Passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.view_dialog_goodscomment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails on this call, so a parent is required in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogGoodscommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. id is written before each
      // one, so it names the view that was missing.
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

      id = R.id.dialog_comment_recycle;
      RecyclerView dialogCommentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentRecycle == null) {
        break missingId;
      }

      id = R.id.dialog_comments_edit;
      ShapeTextView dialogCommentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentsEdit == null) {
        break missingId;
      }

      id = R.id.dialog_comments_layout;
      RelativeLayout dialogCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentsLayout == null) {
        break missingId;
      }

      id = R.id.dialog_comments_parent;
      // Because the lookup is generic, its result is cast to ConstraintLayout at this assignment.
      // A view of another class under this id throws ClassCastException instead of breaking out.
      ConstraintLayout dialogCommentsParent = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentsParent == null) {
        break missingId;
      }

      id = R.id.dialog_send_comment;
      ConstraintLayout dialogSendComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendComment == null) {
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

      return new ViewDialogGoodscommentBinding((ConstraintLayout) rootView, collectImg,
          collectNums, dialogCommentRecycle, dialogCommentsEdit, dialogCommentsLayout,
          dialogCommentsParent, dialogSendComment, zanImg, zanNums);
    }
    // Produces the full resource name, for example one ending in :id/zanNums when only that last
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
