/*
 * Holds typed references to the views of the activity_after_order_create layout: the text inputs,
 * the text views, two separate RecyclerViews, the submit button and the included title bar. Either
 * inflate method produces the tree and calls bind; bind can also take an already inflated tree.
 * bind searches for each view in a fixed order, turns the title bar include into an
 * ActivityCommonToolbarBinding, and builds the holder only when all ten lookups succeed. If a view
 * is missing, it throws a NullPointerException that names it.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityAfterOrderCreateBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a layout root of any other type makes binding
   * fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editMoney;

  @NonNull
  public final TextView moreMoney;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Looked up under its own id, separate from recycle, so the two lists can be given different
   * adapters without interfering.
   */
  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final TextView shouType;

  @NonNull
  public final ShapeButton submit;

  /**
   * The include is exposed as its nested binding, so toolbar views are reached through titleBar's
   * fields.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView tuiType;

  /**
   * Private, so bind is the only caller, and it passes values only after every lookup has returned
   * a view.
   */
  private ActivityAfterOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull EditText editContent, @NonNull EditText editMoney,
      @NonNull TextView moreMoney, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleGoods, @NonNull TextView shouType, @NonNull ShapeButton submit,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull TextView tuiType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.editContent = editContent;
    this.editMoney = editMoney;
    this.moreMoney = moreMoney;
    this.recycle = recycle;
    this.recycleGoods = recycleGoods;
    this.shouType = shouType;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tuiType = tuiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does that, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_after_order_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterOrderCreateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is stored before each lookup, so the break leaves it on the first missing view; if
    // editMoney and tuiType are both missing, editMoney is reported, because it comes first.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editMoney;
      EditText editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.moreMoney;
      TextView moreMoney = ViewBindings.findChildViewById(rootView, id);
      if (moreMoney == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.shouType;
      TextView shouType = ViewBindings.findChildViewById(rootView, id);
      if (shouType == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built after the include's root is found but before tuiType is checked, so any exception
      // raised by ActivityCommonToolbarBinding.bind comes ahead of that last lookup.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.tuiType;
      TextView tuiType = ViewBindings.findChildViewById(rootView, id);
      if (tuiType == null) {
        break missingId;
      }

      // Reached only after all ten lookups have passed, including the toolbar's nested bind.
      return new ActivityAfterOrderCreateBinding((ConstraintLayout) rootView, bottomLine,
          editContent, editMoney, moreMoney, recycle, recycleGoods, shouType, submit,
          binding_titleBar, tuiType);
    }
    // The numeric id becomes a resource name of the form package:id/entry, so the message names
    // the missing layout element directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
