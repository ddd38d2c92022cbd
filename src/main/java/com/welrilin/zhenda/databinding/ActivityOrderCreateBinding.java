/*
 * Connects the views of the activity_order_create layout to typed, non-null fields so that callers
 * can use them without calling findViewById. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each required id in a fixed order, wraps the titleBar view in
 * its own ActivityCommonToolbarBinding, and calls the private constructor only after every lookup
 * has succeeded. The first id that cannot be found stops the lookups, and bind throws a
 * NullPointerException that carries that id's resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

/**
 * Every public field is final and is set once, by bind through the constructor, so an instance
 * always holds views from the same inflated tree as getRoot().
 */
public final class ActivityOrderCreateBinding implements ViewBinding {
  /**
   * Declared as ConstraintLayout because bind casts the view it receives to that type, so the
   * layout's root element must be a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addShip;

  @NonNull
  public final LinearLayout addressLine;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView consigneeAddress;

  @NonNull
  public final TextView consigneeName;

  @NonNull
  public final TextView consigneePhone;

  @NonNull
  public final TextView cost;

  @NonNull
  public final RelativeLayout costLine;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final RelativeLayout cpiponLine;

  @NonNull
  public final EditText edit;

  @NonNull
  public final LinearLayout goodsLine;

  @NonNull
  public final TextView insureText;

  @NonNull
  public final ShapeTextView moren;

  @NonNull
  public final PriceView orderPrice;

  @NonNull
  public final LinearLayout pointLine;

  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final TextView rmb;

  @NonNull
  public final LinearLayout ship;

  @NonNull
  public final ShapeButton submit;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own children are reached through
   * titleBar's fields and its root through titleBar.getRoot().
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView youhui;

  @NonNull
  public final TextView yunfeixian;

  @NonNull
  public final RelativeLayout yunfeixianLine;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private ActivityOrderCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addShip, @NonNull LinearLayout addressLine, @NonNull TextView amount,
      @NonNull TextView consigneeAddress, @NonNull TextView consigneeName,
      @NonNull TextView consigneePhone, @NonNull TextView cost, @NonNull RelativeLayout costLine,
      @NonNull TextView coupon, @NonNull RelativeLayout cpiponLine, @NonNull EditText edit,
      @NonNull LinearLayout goodsLine, @NonNull TextView insureText,
      @NonNull ShapeTextView moren, @NonNull PriceView orderPrice,
      @NonNull LinearLayout pointLine, @NonNull RecyclerView recycleGoods, @NonNull TextView rmb,
      @NonNull LinearLayout ship, @NonNull ShapeButton submit,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull TextView youhui,
      @NonNull TextView yunfeixian, @NonNull RelativeLayout yunfeixianLine) {
    this.rootView = rootView;
    this.addShip = addShip;
    this.addressLine = addressLine;
    this.amount = amount;
    this.consigneeAddress = consigneeAddress;
    this.consigneeName = consigneeName;
    this.consigneePhone = consigneePhone;
    this.cost = cost;
    this.costLine = costLine;
    this.coupon = coupon;
    this.cpiponLine = cpiponLine;
    this.edit = edit;
    this.goodsLine = goodsLine;
    this.insureText = insureText;
    this.moren = moren;
    this.orderPrice = orderPrice;
    this.pointLine = pointLine;
    this.recycleGoods = recycleGoods;
    this.rmb = rmb;
    this.ship = ship;
    this.submit = submit;
    this.titleBar = titleBar;
    this.youhui = youhui;
    this.yunfeixian = yunfeixian;
    this.yunfeixianLine = yunfeixianLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not resolved against any
    // container, which is the usual case for an activity's setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, and bind below receives the view it expects; the parent is used only to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_order_create, parent, false);
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderCreateBinding bind(@NonNull View rootView) {
    // Set to each id just before it is looked up, so after a break it still holds the id that was
    // not found, and the code after the block can report it.
    int id;
    // Breaking out of this labeled block is the single failure path: any missing view skips the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.addShip;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view with this id but of another type throws ClassCastException rather than returning
      // null.
      RelativeLayout addShip = ViewBindings.findChildViewById(rootView, id);
      if (addShip == null) {
        break missingId;
      }

      id = R.id.addressLine;
      LinearLayout addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.consigneeAddress;
      TextView consigneeAddress = ViewBindings.findChildViewById(rootView, id);
      if (consigneeAddress == null) {
        break missingId;
      }

      id = R.id.consigneeName;
      TextView consigneeName = ViewBindings.findChildViewById(rootView, id);
      if (consigneeName == null) {
        break missingId;
      }

      id = R.id.consigneePhone;
      TextView consigneePhone = ViewBindings.findChildViewById(rootView, id);
      if (consigneePhone == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.costLine;
      RelativeLayout costLine = ViewBindings.findChildViewById(rootView, id);
      if (costLine == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.cpiponLine;
      RelativeLayout cpiponLine = ViewBindings.findChildViewById(rootView, id);
      if (cpiponLine == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.goodsLine;
      LinearLayout goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      id = R.id.insureText;
      TextView insureText = ViewBindings.findChildViewById(rootView, id);
      if (insureText == null) {
        break missingId;
      }

      id = R.id.moren;
      ShapeTextView moren = ViewBindings.findChildViewById(rootView, id);
      if (moren == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      PriceView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pointLine;
      LinearLayout pointLine = ViewBindings.findChildViewById(rootView, id);
      if (pointLine == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.rmb;
      TextView rmb = ViewBindings.findChildViewById(rootView, id);
      if (rmb == null) {
        break missingId;
      }

      id = R.id.ship;
      LinearLayout ship = ViewBindings.findChildViewById(rootView, id);
      if (ship == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Kept as a plain View because it is the root of an included layout, which is wrapped in a
      // binding below instead of being stored directly.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the lookups for youhui, yunfeixian and yunfeixianLine,
      // so those ids are checked only after this call returns.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      id = R.id.yunfeixian;
      TextView yunfeixian = ViewBindings.findChildViewById(rootView, id);
      if (yunfeixian == null) {
        break missingId;
      }

      id = R.id.yunfeixianLine;
      RelativeLayout yunfeixianLine = ViewBindings.findChildViewById(rootView, id);
      if (yunfeixianLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly, and since several are
      // TextViews, swapping two of them would still compile but would bind each field to the wrong
      // view.
      return new ActivityOrderCreateBinding((ConstraintLayout) rootView, addShip, addressLine,
          amount, consigneeAddress, consigneeName, consigneePhone, cost, costLine, coupon,
          cpiponLine, edit, goodsLine, insureText, moren, orderPrice, pointLine, recycleGoods, rmb,
          ship, submit, binding_titleBar, youhui, yunfeixian, yunfeixianLine);
    }
    // The id is turned into its full resource name, for example
    // "com.welrilin.zhenda:id/addressLine" when addShip was found but addressLine was not, so the
    // message names the view. The local missingId does not clash with the label, because Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
