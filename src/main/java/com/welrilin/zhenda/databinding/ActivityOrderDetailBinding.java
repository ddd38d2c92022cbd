/*
 * Connects the views of the activity_order_detail layout to typed, non-null fields that callers
 * use in place of findViewById. inflate inflates the layout without attaching it, optionally adds
 * the root to a parent, and passes that root to bind. bind looks up every required id in a fixed
 * order, turns the included titleBar view into an ActivityCommonToolbarBinding, and builds the
 * binding through the private constructor only if nothing was missing. The first id it cannot find
 * ends the lookups, and bind throws a NullPointerException naming that id's resource.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

/**
 * Instances can be made only through bind, and all fields are final, so each field points into the
 * single view tree whose root getRoot() returns.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts its argument to that type, so the layout's root
   * must be a RelativeLayout or bind throws ClassCastException after all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonLine;

  @NonNull
  public final ShapeButton buyAgain;

  @NonNull
  public final ShapeButton cancel;

  @NonNull
  public final ShapeTextView copy;

  @NonNull
  public final LinearLayout countdownLine;

  /**
   * Typed as CountdownView, so the view with id countdownView must be of that class, because the
   * assignment in bind casts to it.
   */
  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final RelativeLayout couponLine;

  @NonNull
  public final ShapeButton delete;

  @NonNull
  public final TextView fahuoText;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout kuaidiLine;

  @NonNull
  public final TextView kuaidiname;

  @NonNull
  public final TextView kuaidinum;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final PriceView orderPrice;

  @NonNull
  public final ShapeButton pay;

  @NonNull
  public final TextView payDate;

  @NonNull
  public final RelativeLayout payDateLine;

  @NonNull
  public final TextView payWay;

  @NonNull
  public final RelativeLayout payWayLine;

  @NonNull
  public final ShapeButton pingjia;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView shouAddress;

  @NonNull
  public final ShapeButton shouHuo;

  @NonNull
  public final TextView shouMobile;

  @NonNull
  public final TextView shouName;

  @NonNull
  public final ShapeButton shouhou;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout taxLine;

  /**
   * A nested binding for the included toolbar layout rather than a View, so code reaches its
   * children through this object's fields.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final ShapeButton tuikuan;

  /**
   * Named in camel case from the id tv_taxcode; tvTaxname likewise comes from tv_taxname, so
   * renaming either id in the layout changes the field name that callers use.
   */
  @NonNull
  public final TextView tvTaxcode;

  @NonNull
  public final TextView tvTaxname;

  @NonNull
  public final TextView yunfeixian;

  @NonNull
  public final RelativeLayout yunfeixianLine;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonLine, @NonNull ShapeButton buyAgain,
      @NonNull ShapeButton cancel, @NonNull ShapeTextView copy,
      @NonNull LinearLayout countdownLine, @NonNull CountdownView countdownView,
      @NonNull TextView coupon, @NonNull RelativeLayout couponLine, @NonNull ShapeButton delete,
      @NonNull TextView fahuoText, @NonNull TextView goodsPrice, @NonNull RelativeLayout kuaidiLine,
      @NonNull TextView kuaidiname, @NonNull TextView kuaidinum, @NonNull TextView orderDate,
      @NonNull TextView orderId, @NonNull PriceView orderPrice, @NonNull ShapeButton pay,
      @NonNull TextView payDate, @NonNull RelativeLayout payDateLine, @NonNull TextView payWay,
      @NonNull RelativeLayout payWayLine, @NonNull ShapeButton pingjia,
      @NonNull RecyclerView recycle, @NonNull TextView shouAddress, @NonNull ShapeButton shouHuo,
      @NonNull TextView shouMobile, @NonNull TextView shouName, @NonNull ShapeButton shouhou,
      @NonNull TextView status, @NonNull LinearLayout taxLine,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull ShapeButton tuikuan,
      @NonNull TextView tvTaxcode, @NonNull TextView tvTaxname, @NonNull TextView yunfeixian,
      @NonNull RelativeLayout yunfeixianLine) {
    this.rootView = rootView;
    this.buttonLine = buttonLine;
    this.buyAgain = buyAgain;
    this.cancel = cancel;
    this.copy = copy;
    this.countdownLine = countdownLine;
    this.countdownView = countdownView;
    this.coupon = coupon;
    this.couponLine = couponLine;
    this.delete = delete;
    this.fahuoText = fahuoText;
    this.goodsPrice = goodsPrice;
    this.kuaidiLine = kuaidiLine;
    this.kuaidiname = kuaidiname;
    this.kuaidinum = kuaidinum;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderPrice = orderPrice;
    this.pay = pay;
    this.payDate = payDate;
    this.payDateLine = payDateLine;
    this.payWay = payWay;
    this.payWayLine = payWayLine;
    this.pingjia = pingjia;
    this.recycle = recycle;
    this.shouAddress = shouAddress;
    this.shouHuo = shouHuo;
    this.shouMobile = shouMobile;
    this.shouName = shouName;
    this.shouhou = shouhou;
    this.status = status;
    this.taxLine = taxLine;
    this.titleBar = titleBar;
    this.tuikuan = tuikuan;
    this.tvTaxcode = tvTaxcode;
    this.tvTaxname = tvTaxname;
    this.yunfeixian = yunfeixian;
    this.yunfeixianLine = yunfeixianLine;
  }

  /**
   * Returns the same view that was passed to bind, cast to RelativeLayout, which is what an
   * activity passes to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false, so the
    // returned root has no parent and no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root and not the parent, which
    // is the view bind needs to search.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // The root is added only after inflation and only on request, which needs a non-null parent;
    // with attachToParent false, parent only supplies the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that when a lookup fails and the block is left,
    // it names exactly the view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and the constructor
    // call at its end runs only if all lookups succeed.
    missingId: {
      id = R.id.buttonLine;
      // The result of the generic findChildViewById is cast to the declared type when assigned, so
      // a view with this id but of another class throws ClassCastException instead of being
      // reported as missing.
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

      id = R.id.copy;
      ShapeTextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.countdownLine;
      LinearLayout countdownLine = ViewBindings.findChildViewById(rootView, id);
      if (countdownLine == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // Checked here in order with the rest, so an absent countdown view is reported even when the
      // views before it were all found.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.coupon;
      TextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.couponLine;
      RelativeLayout couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.delete;
      ShapeButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.fahuoText;
      TextView fahuoText = ViewBindings.findChildViewById(rootView, id);
      if (fahuoText == null) {
        break missingId;
      }

      id = R.id.goodsPrice;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      id = R.id.kuaidiLine;
      RelativeLayout kuaidiLine = ViewBindings.findChildViewById(rootView, id);
      if (kuaidiLine == null) {
        break missingId;
      }

      id = R.id.kuaidiname;
      TextView kuaidiname = ViewBindings.findChildViewById(rootView, id);
      if (kuaidiname == null) {
        break missingId;
      }

      id = R.id.kuaidinum;
      TextView kuaidinum = ViewBindings.findChildViewById(rootView, id);
      if (kuaidinum == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderId;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      PriceView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pay;
      ShapeButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.payDate;
      TextView payDate = ViewBindings.findChildViewById(rootView, id);
      if (payDate == null) {
        break missingId;
      }

      id = R.id.payDateLine;
      RelativeLayout payDateLine = ViewBindings.findChildViewById(rootView, id);
      if (payDateLine == null) {
        break missingId;
      }

      id = R.id.payWay;
      TextView payWay = ViewBindings.findChildViewById(rootView, id);
      if (payWay == null) {
        break missingId;
      }

      id = R.id.payWayLine;
      RelativeLayout payWayLine = ViewBindings.findChildViewById(rootView, id);
      if (payWayLine == null) {
        break missingId;
      }

      id = R.id.pingjia;
      ShapeButton pingjia = ViewBindings.findChildViewById(rootView, id);
      if (pingjia == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.shouAddress;
      TextView shouAddress = ViewBindings.findChildViewById(rootView, id);
      if (shouAddress == null) {
        break missingId;
      }

      id = R.id.shouHuo;
      ShapeButton shouHuo = ViewBindings.findChildViewById(rootView, id);
      if (shouHuo == null) {
        break missingId;
      }

      id = R.id.shouMobile;
      TextView shouMobile = ViewBindings.findChildViewById(rootView, id);
      if (shouMobile == null) {
        break missingId;
      }

      id = R.id.shouName;
      TextView shouName = ViewBindings.findChildViewById(rootView, id);
      if (shouName == null) {
        break missingId;
      }

      id = R.id.shouhou;
      ShapeButton shouhou = ViewBindings.findChildViewById(rootView, id);
      if (shouhou == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.taxLine;
      LinearLayout taxLine = ViewBindings.findChildViewById(rootView, id);
      if (taxLine == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Looked up as a plain View because it is the root of an included layout, which is then
      // wrapped by the nested binding.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before tuikuan and the lookups after it, so those later ids are checked only once
      // this call has returned.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.tuikuan;
      ShapeButton tuikuan = ViewBindings.findChildViewById(rootView, id);
      if (tuikuan == null) {
        break missingId;
      }

      // The lookup uses the snake-case resource id while the local variable uses the camel-case
      // field name; the id in the failure message is the resource name, such as "…:id/tv_taxcode".
      id = R.id.tv_taxcode;
      TextView tvTaxcode = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxcode == null) {
        break missingId;
      }

      id = R.id.tv_taxname;
      TextView tvTaxname = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxname == null) {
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

      // The arguments follow the constructor's parameter order one by one; many share the types
      // TextView or ShapeButton, so a swapped pair would compile and silently bind a field to the
      // wrong view.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, buttonLine, buyAgain, cancel,
          copy, countdownLine, countdownView, coupon, couponLine, delete, fahuoText, goodsPrice,
          kuaidiLine, kuaidiname, kuaidinum, orderDate, orderId, orderPrice, pay, payDate,
          payDateLine, payWay, payWayLine, pingjia, recycle, shouAddress, shouHuo, shouMobile,
          shouName, shouhou, status, taxLine, binding_titleBar, tuikuan, tvTaxcode, tvTaxname,
          yunfeixian, yunfeixianLine);
    }
    // Resolves the remembered id to its package-qualified name, for example
    // "com.welrilin.zhenda:id/payWay" when every view up to payWayLine's predecessor payWay is
    // absent, and builds the message from it. This String local can share the label's name because
    // labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException so that a missing required view fails at bind time,
    // where the message names the id, instead of later when a field would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
