/*
 * Binds the view_dialog_comment layout, exposing a RelativeLayout root and eight fields. Seven of
 * those fields are children found by id, while dialogCommentsParent is the root itself rather than
 * a looked-up child. inflate creates the views and calls bind. bind checks each child in a fixed
 * order and throws a NullPointerException naming the first id it cannot find; otherwise it builds
 * the instance through the private constructor.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ViewDialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout dialogCloseComment;

  @NonNull
  public final RecyclerView dialogCommentRecycle;

  @NonNull
  public final ShapeTextView dialogCommentsEdit;

  @NonNull
  public final RelativeLayout dialogCommentsLayout;

  @NonNull
  public final TextView dialogCommentsNum;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root and not from a
   * lookup.
   */
  @NonNull
  public final RelativeLayout dialogCommentsParent;

  @NonNull
  public final RelativeLayout dialogSendComment;

  @NonNull
  public final RelativeLayout rlTitle;

  private ViewDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogCloseComment, @NonNull RecyclerView dialogCommentRecycle,
      @NonNull ShapeTextView dialogCommentsEdit, @NonNull RelativeLayout dialogCommentsLayout,
      @NonNull TextView dialogCommentsNum, @NonNull RelativeLayout dialogCommentsParent,
      @NonNull RelativeLayout dialogSendComment, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.dialogCloseComment = dialogCloseComment;
    this.dialogCommentRecycle = dialogCommentRecycle;
    this.dialogCommentsEdit = dialogCommentsEdit;
    this.dialogCommentsLayout = dialogCommentsLayout;
    this.dialogCommentsNum = dialogCommentsNum;
    this.dialogCommentsParent = dialogCommentsParent;
    this.dialogSendComment = dialogSendComment;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params while
    // still returning the root itself. Adding happens below only if asked.
    View root = inflater.inflate(R.layout.view_dialog_comment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, so callers that attach must pass a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The lookup searches the descendants of rootView, not rootView itself. id is set first so
      // that a break leaves it naming the missing child.
      id = R.id.dialog_close_comment;
      RelativeLayout dialogCloseComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseComment == null) {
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

      id = R.id.dialog_comments_num;
      TextView dialogCommentsNum = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommentsNum == null) {
        break missingId;
      }

      // No lookup and no id update happen for this field, so it can never be the id in the
      // exception. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout dialogCommentsParent = (RelativeLayout) rootView;

      id = R.id.dialog_send_comment;
      RelativeLayout dialogSendComment = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendComment == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // rootView is passed twice here, once as the root and once as dialogCommentsParent.
      return new ViewDialogCommentBinding((RelativeLayout) rootView, dialogCloseComment,
          dialogCommentRecycle, dialogCommentsEdit, dialogCommentsLayout, dialogCommentsNum,
          dialogCommentsParent, dialogSendComment, rlTitle);
    }
    // Reached only after a break, when id holds the first missing child's id. For example, it is
    // R.id.dialog_send_comment when that view is absent but every earlier one was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
