/*
 * Binds the views of the activity_after_order_detail layout to typed final fields, so callers can
 * reach each child without calling findViewById themselves. A caller gets an instance either from
 * inflate, which builds the view tree from the layout, or from bind, which takes a tree that
 * already exists. Both inflate forms end in bind. bind looks up every required child below the
 * root in a fixed order and passes them all to the private constructor, which only stores them. If
 * any lookup fails, no binding is built, and a NullPointerException names the first missing id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.TimeLineView;

public final class ActivityAfterOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. bind casts the view it is given to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final RelativeLayout checkDataLine;

  @NonNull
  public final ImageView copy;

  /**
   * Typed as the countdown library's CountdownView. The lookup in bind assigns to this exact
   * class, so the layout must declare that class under this id.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final TextView editCompany;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView insureText;

  @NonNull
  public final ShapeButton jieru;

  @NonNull
  public final ConstraintLayout jihui;

  @NonNull
  public final TextView kuaiDiTv;

  @NonNull
  public final ImageView kuaidisj;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ShapeTextView orderCopy;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final RecyclerView recycleImg;

  @NonNull
  public final TextView reson;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final LinearLayout selectShouLine;

  @NonNull
  public final ConstraintLayout shangmen;

  @NonNull
  public final LinearLayout shangmenText;

  @NonNull
  public final LinearLayout shensuLine;

  @NonNull
  public final TextView shensuText;

  @NonNull
  public final TextView shouAddress;

  @NonNull
  public final ConstraintLayout shouLine;

  @NonNull
  public final TextView shouName;

  @NonNull
  public final TextView shouTv;

  @NonNull
  public final ShapeTextView shuoMing;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout statusLine;

  @NonNull
  public final ShapeButton submit;

  @NonNull
  public final TextView textMsg1;

  @NonNull
  public final TextView textMsg2;

  @NonNull
  public final TextView textMsg3;

  @NonNull
  public final LinearLayout timeLine;

  /**
   * Uses the app's own TimeLineView class from ui.view, and bind looks it up with that same type.
   */
  @NonNull
  public final TimeLineView timeLineview;

  /**
   * topView and view3 are typed as plain View, so callers only get View methods on them unless
   * they cast.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tuiMonty;

  @NonNull
  public final RelativeLayout tuiMontyLine;

  @NonNull
  public final ImageView tuilogo;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The body copies each reference and does no checks of its own.
   */
  private ActivityAfterOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout bottomLine, @NonNull ShapeButton cancel,
      @NonNull RelativeLayout checkDataLine, @NonNull ImageView copy,
      @NonNull CountdownView countdownView, @NonNull EditText editCode,
      @NonNull TextView editCompany, @NonNull TextView endDate, @NonNull TextView insureText,
      @NonNull ShapeButton jieru, @NonNull ConstraintLayout jihui, @NonNull TextView kuaiDiTv,
      @NonNull ImageView kuaidisj, @NonNull TextView moneyTv, @NonNull ShapeTextView orderCopy,
      @NonNull TextView orderTv, @NonNull RecyclerView recycleGoods,
      @NonNull RecyclerView recycleImg, @NonNull TextView reson, @NonNull ImageView scan,
      @NonNull LinearLayout selectShouLine, @NonNull ConstraintLayout shangmen,
      @NonNull LinearLayout shangmenText, @NonNull LinearLayout shensuLine,
      @NonNull TextView shensuText, @NonNull TextView shouAddress,
      @NonNull ConstraintLayout shouLine, @NonNull TextView shouName, @NonNull TextView shouTv,
      @NonNull ShapeTextView shuoMing, @NonNull TextView startDate, @NonNull TextView status,
      @NonNull ConstraintLayout statusLine, @NonNull ShapeButton submit,
      @NonNull TextView textMsg1, @NonNull TextView textMsg2, @NonNull TextView textMsg3,
      @NonNull LinearLayout timeLine, @NonNull TimeLineView timeLineview, @NonNull View topView,
      @NonNull TextView tuiMonty, @NonNull RelativeLayout tuiMontyLine, @NonNull ImageView tuilogo,
      @NonNull View view3) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.checkDataLine = checkDataLine;
    this.copy = copy;
    this.countdownView = countdownView;
    this.editCode = editCode;
    this.editCompany = editCompany;
    this.endDate = endDate;
    this.insureText = insureText;
    this.jieru = jieru;
    this.jihui = jihui;
    this.kuaiDiTv = kuaiDiTv;
    this.kuaidisj = kuaidisj;
    this.moneyTv = moneyTv;
    this.orderCopy = orderCopy;
    this.orderTv = orderTv;
    this.recycleGoods = recycleGoods;
    this.recycleImg = recycleImg;
    this.reson = reson;
    this.scan = scan;
    this.selectShouLine = selectShouLine;
    this.shangmen = shangmen;
    this.shangmenText = shangmenText;
    this.shensuLine = shensuLine;
    this.shensuText = shensuText;
    this.shouAddress = shouAddress;
    this.shouLine = shouLine;
    this.shouName = shouName;
    this.shouTv = shouTv;
    this.shuoMing = shuoMing;
    this.startDate = startDate;
    this.status = status;
    this.statusLine = statusLine;
    this.submit = submit;
    this.textMsg1 = textMsg1;
    this.textMsg2 = textMsg2;
    this.textMsg3 = textMsg3;
    this.timeLine = timeLine;
    this.timeLineview = timeLineview;
    this.topView = topView;
    this.tuiMonty = tuiMonty;
    this.tuiMontyLine = tuiMontyLine;
    this.tuilogo = tuilogo;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was handed to bind, so the root and every field belong to one
    // tree.
    return rootView;
  }

  @NonNull
  public static ActivityAfterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching. The tree is
    // inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException. A non-null parent still supplies layout params even when attachToParent
   * is false.
   */
  @NonNull
  public static ActivityAfterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater in every case, and attaching is done by hand below. With
    // attachToRoot true, LayoutInflater returns the parent rather than the inflated view, so root
    // would no longer be the layout's own top element.
    View root = inflater.inflate(R.layout.activity_after_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new tree whether or not it was attached, so a missing id surfaces here as
    // the same exception either way.
    return bind(root);
  }

  /**
   * Collects each child by id, in the same order as the constructor's parameters, and stops at the
   * first null. Example: if both copy and view3 are absent, copy is the fifth lookup and view3 the
   * last, so the block breaks at copy, the message names copy's resource, and view3 is never
   * checked.
   */
  @NonNull
  public static ActivityAfterOrderDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // The label marks a plain block, not a loop. Breaking from it skips the return and falls
    // through to the error lines after the block, which is the only way to reach them.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, not rootView itself. Its generic
      // result takes the type of the variable it is assigned to, so a view of another class under
      // this id throws ClassCastException here instead of yielding null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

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

      id = R.id.checkDataLine;
      RelativeLayout checkDataLine = ViewBindings.findChildViewById(rootView, id);
      if (checkDataLine == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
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

      id = R.id.endDate;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.insureText;
      TextView insureText = ViewBindings.findChildViewById(rootView, id);
      if (insureText == null) {
        break missingId;
      }

      id = R.id.jieru;
      ShapeButton jieru = ViewBindings.findChildViewById(rootView, id);
      if (jieru == null) {
        break missingId;
      }

      id = R.id.jihui;
      ConstraintLayout jihui = ViewBindings.findChildViewById(rootView, id);
      if (jihui == null) {
        break missingId;
      }

      id = R.id.kuaiDiTv;
      TextView kuaiDiTv = ViewBindings.findChildViewById(rootView, id);
      if (kuaiDiTv == null) {
        break missingId;
      }

      id = R.id.kuaidisj;
      ImageView kuaidisj = ViewBindings.findChildViewById(rootView, id);
      if (kuaidisj == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.orderCopy;
      ShapeTextView orderCopy = ViewBindings.findChildViewById(rootView, id);
      if (orderCopy == null) {
        break missingId;
      }

      id = R.id.orderTv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      // Both lists are fetched as RecyclerView. No adapter or layout manager is set here, so
      // whoever uses the binding must attach them.
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.recycleImg;
      RecyclerView recycleImg = ViewBindings.findChildViewById(rootView, id);
      if (recycleImg == null) {
        break missingId;
      }

      id = R.id.reson;
      TextView reson = ViewBindings.findChildViewById(rootView, id);
      if (reson == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.selectShouLine;
      LinearLayout selectShouLine = ViewBindings.findChildViewById(rootView, id);
      if (selectShouLine == null) {
        break missingId;
      }

      id = R.id.shangmen;
      ConstraintLayout shangmen = ViewBindings.findChildViewById(rootView, id);
      if (shangmen == null) {
        break missingId;
      }

      id = R.id.shangmenText;
      LinearLayout shangmenText = ViewBindings.findChildViewById(rootView, id);
      if (shangmenText == null) {
        break missingId;
      }

      id = R.id.shensuLine;
      LinearLayout shensuLine = ViewBindings.findChildViewById(rootView, id);
      if (shensuLine == null) {
        break missingId;
      }

      id = R.id.shensuText;
      TextView shensuText = ViewBindings.findChildViewById(rootView, id);
      if (shensuText == null) {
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

      id = R.id.shouTv;
      TextView shouTv = ViewBindings.findChildViewById(rootView, id);
      if (shouTv == null) {
        break missingId;
      }

      id = R.id.shuoMing;
      ShapeTextView shuoMing = ViewBindings.findChildViewById(rootView, id);
      if (shuoMing == null) {
        break missingId;
      }

      id = R.id.startDate;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusLine;
      ConstraintLayout statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.textMsg1;
      TextView textMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (textMsg1 == null) {
        break missingId;
      }

      id = R.id.textMsg2;
      TextView textMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (textMsg2 == null) {
        break missingId;
      }

      id = R.id.textMsg3;
      TextView textMsg3 = ViewBindings.findChildViewById(rootView, id);
      if (textMsg3 == null) {
        break missingId;
      }

      id = R.id.timeLine;
      LinearLayout timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.timeLineview;
      // Same null check as the built-in widgets. A layout that lacks this custom view fails here
      // before any later lookup runs.
      TimeLineView timeLineview = ViewBindings.findChildViewById(rootView, id);
      if (timeLineview == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tuiMonty;
      TextView tuiMonty = ViewBindings.findChildViewById(rootView, id);
      if (tuiMonty == null) {
        break missingId;
      }

      id = R.id.tuiMontyLine;
      RelativeLayout tuiMontyLine = ViewBindings.findChildViewById(rootView, id);
      if (tuiMontyLine == null) {
        break missingId;
      }

      id = R.id.tuilogo;
      ImageView tuilogo = ViewBindings.findChildViewById(rootView, id);
      if (tuilogo == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 45 lookups have succeeded. The cast of rootView can still throw
      // ClassCastException at this point if the root is not a ConstraintLayout.
      return new ActivityAfterOrderDetailBinding((ConstraintLayout) rootView, back, bottomLine,
          cancel, checkDataLine, copy, countdownView, editCode, editCompany, endDate, insureText,
          jieru, jihui, kuaiDiTv, kuaidisj, moneyTv, orderCopy, orderTv, recycleGoods, recycleImg,
          reson, scan, selectShouLine, shangmen, shangmenText, shensuLine, shensuText, shouAddress,
          shouLine, shouName, shouTv, shuoMing, startDate, status, statusLine, submit, textMsg1,
          textMsg2, textMsg3, timeLine, timeLineview, topView, tuiMonty, tuiMontyLine, tuilogo,
          view3);
    }
    // Runs only on the failure path. getResourceName turns the int id into its full
    // package:type/entry name, so the message is readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The local variable missingId reuses the block label's name. Java allows this because labels
    // and variables live in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
