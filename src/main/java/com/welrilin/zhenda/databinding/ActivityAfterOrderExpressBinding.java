/*
 * Binds the views of the activity_after_order_express layout to typed fields. It uses the same
 * inflate-then-bind path: inflate builds the tree and calls bind, and bind looks up each required
 * child under the root and passes them to a private constructor. The titleBar child is not kept as
 * a view; it is wrapped in its own ActivityCommonToolbarBinding, so its lookups run in that
 * class's bind. A missing child stops binding and raises a NullPointerException that names its id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityAfterOrderExpressBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind casts the given view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView editCompany;

  @NonNull
  public final ShapeButton jieru;

  @NonNull
  public final ImageView kuaidisj;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView shouAddress;

  @NonNull
  public final ConstraintLayout shouLine;

  @NonNull
  public final TextView shouName;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout textLine;

  /**
   * Holds a nested binding rather than a View. Callers reach the toolbar's children through this
   * object, whose source is the view found under the titleBar id.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  /**
   * Only bind calls this, after every lookup has returned non-null. The constructor just stores
   * the references.
   */
  private ActivityAfterOrderExpressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeButton cancel, @NonNull ImageView copy,
      @NonNull EditText editCode, @NonNull TextView editCompany, @NonNull ShapeButton jieru,
      @NonNull ImageView kuaidisj, @NonNull ImageView scan, @NonNull TextView shouAddress,
      @NonNull ConstraintLayout shouLine, @NonNull TextView shouName, @NonNull ShapeButton submit,
      @NonNull TextView text, @NonNull LinearLayout textLine,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.copy = copy;
    this.editCode = editCode;
    this.editCompany = editCompany;
    this.jieru = jieru;
    this.kuaidisj = kuaidisj;
    this.scan = scan;
    this.shouAddress = shouAddress;
    this.shouLine = shouLine;
    this.shouName = shouName;
    this.submit = submit;
    this.text = text;
    this.textLine = textLine;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterOrderExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   * Attaching by hand keeps root as the inflated layout's top view rather than the parent.
   */
  @NonNull
  public static ActivityAfterOrderExpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_after_order_express, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 15 children in constructor order. Example: if both text and titleBar are absent, text
   * is the thirteenth lookup and titleBar the last, so the message names text's resource and the
   * nested toolbar is never bound.
   */
  @NonNull
  public static ActivityAfterOrderExpressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Breaking from this labeled block jumps past the return to the error lines below it. Each id
    // is assigned before its lookup, so the failing one is the value left behind.
    missingId: {
      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editCompany;
      TextView editCompany = ViewBindings.findChildViewById(rootView, id);
      if (editCompany == null) {
        break missingId;
      }

      id = R.id.jieru;
      ShapeButton jieru = ViewBindings.findChildViewById(rootView, id);
      if (jieru == null) {
        break missingId;
      }

      id = R.id.kuaidisj;
      ImageView kuaidisj = ViewBindings.findChildViewById(rootView, id);
      if (kuaidisj == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.shouAddress;
      TextView shouAddress = ViewBindings.findChildViewById(rootView, id);
      if (shouAddress == null) {
        break missingId;
      }

      id = R.id.shouLine;
      ConstraintLayout shouLine = ViewBindings.findChildViewById(rootView, id);
      if (shouLine == null) {
        break missingId;
      }

      id = R.id.shouName;
      TextView shouName = ViewBindings.findChildViewById(rootView, id);
      if (shouName == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textLine;
      LinearLayout textLine = ViewBindings.findChildViewById(rootView, id);
      if (textLine == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Fetched as a plain View because only the nested binding needs its concrete type.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Nothing
      // here catches exceptions, so any exception from the nested bind propagates out of this
      // method.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // Reached only when all lookups succeeded and the nested binding was built. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityAfterOrderExpressBinding((ConstraintLayout) rootView, bottomLine, cancel,
          copy, editCode, editCompany, jieru, kuaidisj, scan, shouAddress, shouLine, shouName,
          submit, text, textLine, binding_titleBar);
    }
    // Runs only after a break. getResourceName gives the full package:type/entry name of the id
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
