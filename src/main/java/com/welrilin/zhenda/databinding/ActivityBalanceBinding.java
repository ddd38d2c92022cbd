/*
 * Inflates or wraps the activity_balance layout and exposes its root ConstraintLayout plus ten
 * typed child views, one of them the nested toolbar binding. Both inflate overloads end in bind.
 * The private constructor runs only after bind has found every required id, so a caller gets
 * either a fully populated object or a NullPointerException naming the first absent id. The
 * toolbar is held as an ActivityCommonToolbarBinding rather than a View, so its own children are
 * reached through titleBar.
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

import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ConstraintLayout type, which bind enforces with
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView question;

  @NonNull
  public final ConstraintLayout questionLine;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView screen;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Wraps the view found under R.id.titleBar; its back, title, rightTitle and toolbar fields come
   * from that nested layout, not from this one.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final ShapeTextView withDraw;

  private ActivityBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balance,
      @NonNull ImageView close, @NonNull TextView question, @NonNull ConstraintLayout questionLine,
      @NonNull TextView questionText, @NonNull RecyclerView recycle, @NonNull TextView screen,
      @NonNull SmartRefreshLayout smart, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull ShapeTextView withDraw) {
    this.rootView = rootView;
    this.balance = balance;
    this.close = close;
    this.question = question;
    this.questionLine = questionLine;
    this.questionText = questionText;
    this.recycle = recycle;
    this.screen = screen;
    this.smart = smart;
    this.titleBar = titleBar;
    this.withDraw = withDraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets LayoutInflater build LayoutParams that match
    // that parent, while attaching is left to the addView below; attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.balance;
      // The return type of findChildViewById is inferred from this variable, so a view under this
      // id of another class throws ClassCastException here instead of being skipped.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionLine;
      ConstraintLayout questionLine = ViewBindings.findChildViewById(rootView, id);
      if (questionLine == null) {
        break missingId;
      }

      id = R.id.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.screen;
      TextView screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because only the nested binding needs it; the nested bind casts
      // it to AppBarLayout and checks its own four children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before withDraw is checked, so if a toolbar child and withDraw are both missing, the
      // nested bind's exception, naming the toolbar child, is the one thrown.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.withDraw;
      ShapeTextView withDraw = ViewBindings.findChildViewById(rootView, id);
      if (withDraw == null) {
        break missingId;
      }

      // The cast requires the root of activity_balance to be a ConstraintLayout; any other root
      // class throws ClassCastException even when every child exists.
      return new ActivityBalanceBinding((ConstraintLayout) rootView, balance, close, question,
          questionLine, questionText, recycle, screen, smart, binding_titleBar, withDraw);
    }
    // Only reached through a break, so id holds the first id found missing; getResourceName turns
    // it into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
