/*
 * Gives typed access to the views of the goods order item, rooted in a ConstraintLayout. The
 * layout holds order text fields, a price view, a countdown view, an inner product list with a
 * divider, and a row of action buttons grouped in container lines. Both inflate overloads call
 * bind, which looks up sixteen required children in a fixed order and builds the binding only when
 * every one is present. The first absent child stops the lookups and is reported by resource name
 * in a NullPointerException. The fields are final, so a binding always refers to the single view
 * tree it was bound to.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ItemGoodsorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLine;

  @NonNull
  public final ShapeButton buyAgain;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final LinearLayout countdownLine;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ShapeButton del;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final ShapeButton pay;

  @NonNull
  public final LinearLayout payLine;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ShapeButton pingjia;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Typed as plain View, so any view type with this id passes the lookup. Unlike the typed fields,
   * it cannot fail with a ClassCastException.
   */
  @NonNull
  public final View recycleLine;

  @NonNull
  public final ShapeButton shouHuo;

  /**
   * Private, so instances only come from bind, which passes views that are all non-null.
   */
  private ItemGoodsorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLine, @NonNull ShapeButton buyAgain, @NonNull ShapeButton cancel,
      @NonNull LinearLayout countdownLine, @NonNull CountdownView countdownView,
      @NonNull ShapeButton del, @NonNull TextView orderId, @NonNull TextView orderStatus,
      @NonNull ShapeButton pay, @NonNull LinearLayout payLine, @NonNull TextView payText,
      @NonNull ShapeButton pingjia, @NonNull PriceView priceView, @NonNull RecyclerView recycle,
      @NonNull View recycleLine, @NonNull ShapeButton shouHuo) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.buyAgain = buyAgain;
    this.cancel = cancel;
    this.countdownLine = countdownLine;
    this.countdownView = countdownView;
    this.del = del;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.pay = pay;
    this.payLine = payLine;
    this.payText = payText;
    this.pingjia = pingjia;
    this.priceView = priceView;
    this.recycle = recycle;
    this.recycleLine = recycleLine;
    this.shouHuo = shouHuo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object that was passed to bind, cast to ConstraintLayout, so it and the
    // public child fields belong to one tree.
    return rootView;
  }

  @NonNull
  public static ItemGoodsorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false resolves layout params but leaves
    // attaching to addView below. That call requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_goodsorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsorderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // The lookups run in the order below, and only the first failure is reported. For example,
    // with pay and payLine both missing, id is R.id.pay when the break runs and the message names
    // pay.
    missingId: {
      id = R.id.buttonLine;
      LinearLayout buttonLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonLine == null) {
        break missingId;
      }

      id = R.id.buyAgain;
      ShapeButton buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShapeButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.countdownLine;
      LinearLayout countdownLine = ViewBindings.findChildViewById(rootView, id);
      if (countdownLine == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // findChildViewById is generic, so the cast happens at this assignment. A view with this id
      // that is not a CountdownView throws ClassCastException here, not the missing-view
      // exception.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.del;
      ShapeButton del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payLine;
      LinearLayout payLine = ViewBindings.findChildViewById(rootView, id);
      if (payLine == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.pingjia;
      ShapeButton pingjia = ViewBindings.findChildViewById(rootView, id);
      if (pingjia == null) {
        break missingId;
      }

      id = R.id.priceView;
      // As with the other typed lookups, a view with this id of another class fails with
      // ClassCastException at this assignment.
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycleLine;
      View recycleLine = ViewBindings.findChildViewById(rootView, id);
      if (recycleLine == null) {
        break missingId;
      }

      id = R.id.shouHuo;
      ShapeButton shouHuo = ViewBindings.findChildViewById(rootView, id);
      if (shouHuo == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups succeeded. The root cast still throws if the
      // inflated root is not a ConstraintLayout.
      return new ItemGoodsorderBinding((ConstraintLayout) rootView, buttonLine, buyAgain, cancel,
          countdownLine, countdownView, del, orderId, orderStatus, pay, payLine, payText, pingjia,
          priceView, recycle, recycleLine, shouHuo);
    }
    // id holds the resource id of the failed lookup, and getResourceName converts it to a readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
