/*
 * Binds the fragment_main5 layout, whose root is a RelativeLayout, to forty-five typed child
 * references. inflate turns the layout resource into a view tree, adds it to a parent when asked
 * and passes the root to bind; bind resolves every child by ID in a fixed order and calls the
 * private constructor only when all were found. A binding does not change afterwards: views are
 * read from the public final fields and the root from getRoot. Adding or removing a bound view
 * means changing the field list, the constructor, its call in bind and the lookup sequence
 * together.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class FragmentMain5Binding implements ViewBinding {
  /**
   * Private root reference returned by getRoot; its declared type matches the cast in bind, so the
   * layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every child field below, assigned once in the constructor and never null, because bind
   * throws before construction when any lookup returns null.
   */
  @NonNull
  public final TextView allOrder;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout balanceLine;

  /**
   * balanceView, incomeView and totalIncomeView are PriceView instances from the app's ui.view
   * package; the view under each ID must be of that class or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final PriceView balanceView;

  /**
   * balanceView2 is a separate view with its own ID and a plain TextView type, not a second
   * PriceView.
   */
  @NonNull
  public final TextView balanceView2;

  @NonNull
  public final TextView copy;

  @NonNull
  public final TextView couponView;

  @NonNull
  public final PriceView incomeView;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final ImageView kefu;

  @NonNull
  public final LinearLayout llRight;

  /**
   * mRecyclerView and recycle are two different RecyclerView children, each resolved from its own
   * ID.
   */
  @NonNull
  public final RecyclerView mRecyclerView;

  /**
   * The five mineBalance fields come from IDs written with underscores, such as mine_balance1;
   * bind maps each ID to its camel-case field.
   */
  @NonNull
  public final LinearLayout mineBalance1;

  @NonNull
  public final LinearLayout mineBalance2;

  @NonNull
  public final LinearLayout mineBalance3;

  @NonNull
  public final LinearLayout mineBalance4;

  @NonNull
  public final LinearLayout mineBalance5;

  /**
   * newMsg, star and the five orderNums fields use ShapeTextView from the imported shape library,
   * so the views under those IDs must be of that class.
   */
  @NonNull
  public final ShapeTextView newMsg;

  @NonNull
  public final TextView nickName;

  /**
   * order1 to order5 and orderNums1 to orderNums5 are looked up in bind as two separate runs of
   * five, order first, so a missing orderNums view is only reported once all five order views were
   * found.
   */
  @NonNull
  public final TextView order1;

  @NonNull
  public final TextView order2;

  @NonNull
  public final TextView order3;

  @NonNull
  public final TextView order4;

  @NonNull
  public final TextView order5;

  @NonNull
  public final ConstraintLayout orderLine;

  @NonNull
  public final ShapeTextView orderNums1;

  @NonNull
  public final ShapeTextView orderNums2;

  @NonNull
  public final ShapeTextView orderNums3;

  @NonNull
  public final ShapeTextView orderNums4;

  @NonNull
  public final ShapeTextView orderNums5;

  @NonNull
  public final ConstraintLayout otherLine;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView shdz;

  /**
   * smart is a SmartRefreshLayout from the imported refresh library, bound like any other child.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final ShapeTextView star;

  @NonNull
  public final ImageView starImg;

  @NonNull
  public final LinearLayout starLine;

  @NonNull
  public final TextView toBeStar;

  @NonNull
  public final PriceView totalIncomeView;

  @NonNull
  public final TextView wdcm;

  @NonNull
  public final TextView wddz;

  @NonNull
  public final TextView wdhy;

  @NonNull
  public final TextView wdsc;

  @NonNull
  public final TextView yqhy;

  /**
   * Private, so the only way to get an instance is through bind; the argument order must match the
   * call in bind exactly, since many neighbouring parameters share a type and a swap would still
   * compile.
   */
  private FragmentMain5Binding(@NonNull RelativeLayout rootView, @NonNull TextView allOrder,
      @NonNull ImageView avatar, @NonNull LinearLayout balanceLine,
      @NonNull PriceView balanceView, @NonNull TextView balanceView2, @NonNull TextView copy,
      @NonNull TextView couponView, @NonNull PriceView incomeView, @NonNull TextView inviteCode,
      @NonNull ImageView kefu, @NonNull LinearLayout llRight, @NonNull RecyclerView mRecyclerView,
      @NonNull LinearLayout mineBalance1, @NonNull LinearLayout mineBalance2,
      @NonNull LinearLayout mineBalance3, @NonNull LinearLayout mineBalance4,
      @NonNull LinearLayout mineBalance5, @NonNull ShapeTextView newMsg,
      @NonNull TextView nickName, @NonNull TextView order1, @NonNull TextView order2,
      @NonNull TextView order3, @NonNull TextView order4, @NonNull TextView order5,
      @NonNull ConstraintLayout orderLine, @NonNull ShapeTextView orderNums1,
      @NonNull ShapeTextView orderNums2, @NonNull ShapeTextView orderNums3,
      @NonNull ShapeTextView orderNums4, @NonNull ShapeTextView orderNums5,
      @NonNull ConstraintLayout otherLine, @NonNull RecyclerView recycle,
      @NonNull ImageView setting, @NonNull TextView shdz, @NonNull SmartRefreshLayout smart,
      @NonNull ShapeTextView star, @NonNull ImageView starImg, @NonNull LinearLayout starLine,
      @NonNull TextView toBeStar, @NonNull PriceView totalIncomeView, @NonNull TextView wdcm,
      @NonNull TextView wddz, @NonNull TextView wdhy, @NonNull TextView wdsc,
      @NonNull TextView yqhy) {
    // Assignments only: no view is touched or checked here, since bind has already checked every
    // reference.
    this.rootView = rootView;
    this.allOrder = allOrder;
    this.avatar = avatar;
    this.balanceLine = balanceLine;
    this.balanceView = balanceView;
    this.balanceView2 = balanceView2;
    this.copy = copy;
    this.couponView = couponView;
    this.incomeView = incomeView;
    this.inviteCode = inviteCode;
    this.kefu = kefu;
    this.llRight = llRight;
    this.mRecyclerView = mRecyclerView;
    this.mineBalance1 = mineBalance1;
    this.mineBalance2 = mineBalance2;
    this.mineBalance3 = mineBalance3;
    this.mineBalance4 = mineBalance4;
    this.mineBalance5 = mineBalance5;
    this.newMsg = newMsg;
    this.nickName = nickName;
    this.order1 = order1;
    this.order2 = order2;
    this.order3 = order3;
    this.order4 = order4;
    this.order5 = order5;
    this.orderLine = orderLine;
    this.orderNums1 = orderNums1;
    this.orderNums2 = orderNums2;
    this.orderNums3 = orderNums3;
    this.orderNums4 = orderNums4;
    this.orderNums5 = orderNums5;
    this.otherLine = otherLine;
    this.recycle = recycle;
    this.setting = setting;
    this.shdz = shdz;
    this.smart = smart;
    this.star = star;
    this.starImg = starImg;
    this.starLine = starLine;
    this.toBeStar = toBeStar;
    this.totalIncomeView = totalIncomeView;
    this.wdcm = wdcm;
    this.wddz = wddz;
    this.wdhy = wdhy;
    this.wdsc = wdsc;
    this.yqhy = yqhy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, narrowing the View return type
    // declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static FragmentMain5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is detached and layout params on the XML root are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; with true
    // it would return parent, which bind would then search and try to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_main5, parent, false);
    // Attaching is done by hand after inflating; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain5Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is overwritten before each lookup, so when a lookup fails and the block is left by break,
    // id still holds the ID that failed; the success path returns from inside the block and never
    // reaches the code after it.
    missingId: {
      // Lookups run in this fixed order, and the order decides which ID is reported when several
      // views are missing: if both avatar and yqhy are absent, only avatar's ID appears in the
      // message.
      id = R.id.allOrder;
      TextView allOrder = ViewBindings.findChildViewById(rootView, id);
      if (allOrder == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balanceLine;
      LinearLayout balanceLine = ViewBindings.findChildViewById(rootView, id);
      if (balanceLine == null) {
        break missingId;
      }

      id = R.id.balanceView;
      PriceView balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = R.id.balanceView2;
      TextView balanceView2 = ViewBindings.findChildViewById(rootView, id);
      if (balanceView2 == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.couponView;
      TextView couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
        break missingId;
      }

      id = R.id.incomeView;
      PriceView incomeView = ViewBindings.findChildViewById(rootView, id);
      if (incomeView == null) {
        break missingId;
      }

      id = R.id.inviteCode;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.kefu;
      ImageView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      // The resource ID is ll_right while the local and field are llRight; the two names differ
      // only in case style.
      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mine_balance1;
      LinearLayout mineBalance1 = ViewBindings.findChildViewById(rootView, id);
      if (mineBalance1 == null) {
        break missingId;
      }

      id = R.id.mine_balance2;
      LinearLayout mineBalance2 = ViewBindings.findChildViewById(rootView, id);
      if (mineBalance2 == null) {
        break missingId;
      }

      id = R.id.mine_balance3;
      LinearLayout mineBalance3 = ViewBindings.findChildViewById(rootView, id);
      if (mineBalance3 == null) {
        break missingId;
      }

      id = R.id.mine_balance4;
      LinearLayout mineBalance4 = ViewBindings.findChildViewById(rootView, id);
      if (mineBalance4 == null) {
        break missingId;
      }

      id = R.id.mine_balance5;
      LinearLayout mineBalance5 = ViewBindings.findChildViewById(rootView, id);
      if (mineBalance5 == null) {
        break missingId;
      }

      id = R.id.newMsg;
      ShapeTextView newMsg = ViewBindings.findChildViewById(rootView, id);
      if (newMsg == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.order1;
      TextView order1 = ViewBindings.findChildViewById(rootView, id);
      if (order1 == null) {
        break missingId;
      }

      id = R.id.order2;
      TextView order2 = ViewBindings.findChildViewById(rootView, id);
      if (order2 == null) {
        break missingId;
      }

      id = R.id.order3;
      TextView order3 = ViewBindings.findChildViewById(rootView, id);
      if (order3 == null) {
        break missingId;
      }

      id = R.id.order4;
      TextView order4 = ViewBindings.findChildViewById(rootView, id);
      if (order4 == null) {
        break missingId;
      }

      id = R.id.order5;
      TextView order5 = ViewBindings.findChildViewById(rootView, id);
      if (order5 == null) {
        break missingId;
      }

      id = R.id.orderLine;
      ConstraintLayout orderLine = ViewBindings.findChildViewById(rootView, id);
      if (orderLine == null) {
        break missingId;
      }

      id = R.id.orderNums1;
      ShapeTextView orderNums1 = ViewBindings.findChildViewById(rootView, id);
      if (orderNums1 == null) {
        break missingId;
      }

      id = R.id.orderNums2;
      ShapeTextView orderNums2 = ViewBindings.findChildViewById(rootView, id);
      if (orderNums2 == null) {
        break missingId;
      }

      id = R.id.orderNums3;
      ShapeTextView orderNums3 = ViewBindings.findChildViewById(rootView, id);
      if (orderNums3 == null) {
        break missingId;
      }

      id = R.id.orderNums4;
      ShapeTextView orderNums4 = ViewBindings.findChildViewById(rootView, id);
      if (orderNums4 == null) {
        break missingId;
      }

      id = R.id.orderNums5;
      ShapeTextView orderNums5 = ViewBindings.findChildViewById(rootView, id);
      if (orderNums5 == null) {
        break missingId;
      }

      id = R.id.otherLine;
      ConstraintLayout otherLine = ViewBindings.findChildViewById(rootView, id);
      if (otherLine == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.shdz;
      TextView shdz = ViewBindings.findChildViewById(rootView, id);
      if (shdz == null) {
        break missingId;
      }

      // Like every lookup here, this searches the views below rootView, so an ID placed on the
      // root view itself would not be found.
      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.star;
      ShapeTextView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.starImg;
      ImageView starImg = ViewBindings.findChildViewById(rootView, id);
      if (starImg == null) {
        break missingId;
      }

      id = R.id.starLine;
      LinearLayout starLine = ViewBindings.findChildViewById(rootView, id);
      if (starLine == null) {
        break missingId;
      }

      id = R.id.toBeStar;
      TextView toBeStar = ViewBindings.findChildViewById(rootView, id);
      if (toBeStar == null) {
        break missingId;
      }

      id = R.id.totalIncomeView;
      PriceView totalIncomeView = ViewBindings.findChildViewById(rootView, id);
      if (totalIncomeView == null) {
        break missingId;
      }

      id = R.id.wdcm;
      TextView wdcm = ViewBindings.findChildViewById(rootView, id);
      if (wdcm == null) {
        break missingId;
      }

      id = R.id.wddz;
      TextView wddz = ViewBindings.findChildViewById(rootView, id);
      if (wddz == null) {
        break missingId;
      }

      id = R.id.wdhy;
      TextView wdhy = ViewBindings.findChildViewById(rootView, id);
      if (wdhy == null) {
        break missingId;
      }

      id = R.id.wdsc;
      TextView wdsc = ViewBindings.findChildViewById(rootView, id);
      if (wdsc == null) {
        break missingId;
      }

      // yqhy is the forty-fifth and last check; reaching the return below means all forty-five
      // children were found.
      id = R.id.yqhy;
      TextView yqhy = ViewBindings.findChildViewById(rootView, id);
      if (yqhy == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all lookups succeed, so a root of the wrong
      // type is reported as ClassCastException rather than as a missing ID.
      return new FragmentMain5Binding((RelativeLayout) rootView, allOrder, avatar, balanceLine,
          balanceView, balanceView2, copy, couponView, incomeView, inviteCode, kefu, llRight,
          mRecyclerView, mineBalance1, mineBalance2, mineBalance3, mineBalance4, mineBalance5,
          newMsg, nickName, order1, order2, order3, order4, order5, orderLine, orderNums1,
          orderNums2, orderNums3, orderNums4, orderNums5, otherLine, recycle, setting, shdz, smart,
          star, starImg, starLine, toBeStar, totalIncomeView, wdcm, wddz, wdhy, wdsc, yqhy);
    }
    // getResourceName converts the int ID into a name in package:type/entry form, so a missing
    // starImg would yield a message ending in id/starImg.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, not as a null binding, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
