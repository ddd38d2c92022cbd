/*
 * Turns the share screen's layout into an object holding typed references to its views, with the
 * shared toolbar exposed as its own nested binding. inflate creates the tree from the
 * activity_share layout and can add it to a parent before calling bind. bind finds each required
 * view by id, in declaration order, wraps titleBar with ActivityCommonToolbarBinding, and builds
 * the holder around the root cast to ConstraintLayout. The first id with no matching view stops
 * the lookups, and bind throws a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ActivityShareBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ShapeTextView codeTv;

  @NonNull
  public final ShapeTextView copy;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ConstraintLayout imgLine;

  @NonNull
  public final ConstraintLayout imgLine2;

  @NonNull
  public final ShapeTextView modify;

  @NonNull
  public final TextView myCode;

  /**
   * A nested binding, not a view; the toolbar's own children are found through it.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView urlTv;

  /**
   * Private so that bind, after its null checks, is the only way to obtain an instance; all fields
   * are final.
   */
  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView avatar2, @NonNull ShapeTextView codeTv, @NonNull ShapeTextView copy,
      @NonNull ImageView img, @NonNull ImageView img2, @NonNull ConstraintLayout imgLine,
      @NonNull ConstraintLayout imgLine2, @NonNull ShapeTextView modify, @NonNull TextView myCode,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull ShapeTextView urlTv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatar2 = avatar2;
    this.codeTv = codeTv;
    this.copy = copy;
    this.img = img;
    this.img2 = img2;
    this.imgLine = imgLine;
    this.imgLine2 = imgLine2;
    this.modify = modify;
    this.myCode = myCode;
    this.titleBar = titleBar;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container and no attaching, leaving the caller to put getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only shapes the layout params, since attachToRoot is false; the
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and the first null breaks out of the labeled block with
    // that id still set; e.g. with avatar and avatar2 present but codeTv absent, the code after
    // the block reports the codeTv id and skips the later searches.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches beneath rootView and yields null for an id it cannot find; the
      // result is cast to the declared type, so a view of the wrong class throws
      // ClassCastException here.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar2;
      ImageView avatar2 = ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = R.id.codeTv;
      ShapeTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.copy;
      ShapeTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.imgLine;
      ConstraintLayout imgLine = ViewBindings.findChildViewById(rootView, id);
      if (imgLine == null) {
        break missingId;
      }

      id = R.id.imgLine2;
      ConstraintLayout imgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imgLine2 == null) {
        break missingId;
      }

      id = R.id.modify;
      ShapeTextView modify = ViewBindings.findChildViewById(rootView, id);
      if (modify == null) {
        break missingId;
      }

      id = R.id.myCode;
      TextView myCode = ViewBindings.findChildViewById(rootView, id);
      if (myCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Checked as a plain View; the next line builds the nested binding from it, and anything
      // that call throws passes straight out of bind.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.urlTv;
      ShapeTextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // Reached only if every required view exists; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ActivityShareBinding((ConstraintLayout) rootView, avatar, avatar2, codeTv, copy,
          img, img2, imgLine, imgLine2, modify, myCode, binding_titleBar, urlTv);
    }
    // Converts the numeric id to its resource name, such as "com.welrilin.zhenda:id/urlTv", so the
    // exception points at a layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The result for a missing view is a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
