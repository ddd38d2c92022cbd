/*
 * Holds typed references to the views of the goods-detail layout so an activity can reach them
 * without repeated id lookups. Either inflate overload inflates R.layout.activity_goods_detail,
 * optionally adds the root to a parent, and then hands the root to bind. bind looks up 42 child
 * views by id in a fixed order. It stops at the first one not found and throws with that view's
 * resource name; otherwise it builds the binding through the private constructor. Every reference
 * is final and set once, so an instance stays tied to the single view tree it was bound from.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;
import com.youth.banner.Banner;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * Instances come only from bind, directly or through inflate, so holding one means all 42 lookups
 * succeeded and the root was a ConstraintLayout.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once from bind and never reassigned, so it refers to a
   * view in this binding's own tree; binding a second inflated tree gives a separate object rather
   * than updating these.
   */
  @NonNull
  public final ShapeTextView addcert;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeTextView bannerNums;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeTextView buy;

  @NonNull
  public final LinearLayout cardLine;

  @NonNull
  public final ImageView cert;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final LinearLayout collectLine;

  @NonNull
  public final ConstraintLayout commentLine;

  @NonNull
  public final TextView commentNums;

  @NonNull
  public final TextView couponAfterText;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final RelativeLayout couponText;

  @NonNull
  public final LinearLayout dapeiLine;

  @NonNull
  public final LinearLayout goodsLine;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView guarantee;

  @NonNull
  public final LinearLayout guaranteeLine;

  @NonNull
  public final LinearLayout kefuLine;

  @NonNull
  public final MusicAnimLineView lineView;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView paramsOpen;

  @NonNull
  public final PriceView priceView;

  /**
   * The four RecyclerView fields are only held here; this class attaches no adapter or layout
   * manager to any of them.
   */
  @NonNull
  public final RecyclerView recycleComment;

  @NonNull
  public final RecyclerView recycleCoupon;

  @NonNull
  public final RecyclerView recycleParams;

  @NonNull
  public final RecyclerView recycleSzieTitle;

  @NonNull
  public final TextView saleNums;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sizeOpen;

  @NonNull
  public final LinearLayout styleVideoLine;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final RelativeLayout videoLine;

  /**
   * Bound like the rest; bind applies no WebView settings, so any configuration is left to the
   * code that uses this field.
   */
  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView yunfeixian;

  /**
   * Private so that bind is the only way in; it assigns each parameter to the field of the same
   * name and checks nothing itself.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView addcert, @NonNull AppBarLayout appbar, @NonNull ImageView back,
      @NonNull Banner banner, @NonNull ShapeTextView bannerNums,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeTextView buy,
      @NonNull LinearLayout cardLine, @NonNull ImageView cert, @NonNull ImageView collectImg,
      @NonNull LinearLayout collectLine, @NonNull ConstraintLayout commentLine,
      @NonNull TextView commentNums, @NonNull TextView couponAfterText,
      @NonNull TextView couponName, @NonNull RelativeLayout couponText,
      @NonNull LinearLayout dapeiLine, @NonNull LinearLayout goodsLine,
      @NonNull TextView goodsName, @NonNull TextView guarantee,
      @NonNull LinearLayout guaranteeLine, @NonNull LinearLayout kefuLine,
      @NonNull MusicAnimLineView lineView, @NonNull TextView logistics,
      @NonNull TextView oldPrice, @NonNull TextView paramsOpen, @NonNull PriceView priceView,
      @NonNull RecyclerView recycleComment, @NonNull RecyclerView recycleCoupon,
      @NonNull RecyclerView recycleParams, @NonNull RecyclerView recycleSzieTitle,
      @NonNull TextView saleNums, @NonNull NestedScrollView scrollView, @NonNull ImageView share,
      @NonNull TextView sizeOpen, @NonNull LinearLayout styleVideoLine,
      @NonNull CommonTabLayout tablayout, @NonNull Toolbar toolbar, @NonNull ImageView videoCover,
      @NonNull RelativeLayout videoLine, @NonNull WebView webview, @NonNull TextView yunfeixian) {
    // Eleven parameters are TextViews and four are RecyclerViews, so the compiler accepts swapped
    // arguments; the argument order in bind must match this list, or oldPrice and paramsOpen, for
    // example, would silently point at each other's views.
    this.rootView = rootView;
    this.addcert = addcert;
    this.appbar = appbar;
    this.back = back;
    this.banner = banner;
    this.bannerNums = bannerNums;
    this.bottomLine = bottomLine;
    this.buy = buy;
    this.cardLine = cardLine;
    this.cert = cert;
    this.collectImg = collectImg;
    this.collectLine = collectLine;
    this.commentLine = commentLine;
    this.commentNums = commentNums;
    this.couponAfterText = couponAfterText;
    this.couponName = couponName;
    this.couponText = couponText;
    this.dapeiLine = dapeiLine;
    this.goodsLine = goodsLine;
    this.goodsName = goodsName;
    this.guarantee = guarantee;
    this.guaranteeLine = guaranteeLine;
    this.kefuLine = kefuLine;
    this.lineView = lineView;
    this.logistics = logistics;
    this.oldPrice = oldPrice;
    this.paramsOpen = paramsOpen;
    this.priceView = priceView;
    this.recycleComment = recycleComment;
    this.recycleCoupon = recycleCoupon;
    this.recycleParams = recycleParams;
    this.recycleSzieTitle = recycleSzieTitle;
    this.saleNums = saleNums;
    this.scrollView = scrollView;
    this.share = share;
    this.sizeOpen = sizeOpen;
    this.styleVideoLine = styleVideoLine;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.videoCover = videoCover;
    this.videoLine = videoLine;
    this.webview = webview;
    this.yunfeixian = yunfeixian;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind, the top of the inflated tree and the view to
    // place on screen.
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated without layout params from a
    // container; use the three-argument form when the root must take them from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies LayoutParams for the root,
    // and attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach; its lookups search below root, so attaching or not gives the
    // same result.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout holding a view for each of the 42 ids. It fails
   * with a NullPointerException for the first missing id, or a ClassCastException for a view of
   * the wrong type.
   */
  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break from any check skips the return and lands at the throw below, with id still holding
    // the id that failed.
    missingId: {
      // Lookups run in the order of the fields, alphabetical by name; if both back and webview are
      // missing, back is checked third and webview forty-first, so the exception names back only.
      id = R.id.addcert;
      // The generic result is cast to the local's declared type at this assignment, so a view that
      // has the id but another class throws ClassCastException here instead of reaching the null
      // check.
      ShapeTextView addcert = ViewBindings.findChildViewById(rootView, id);
      if (addcert == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerNums;
      ShapeTextView bannerNums = ViewBindings.findChildViewById(rootView, id);
      if (bannerNums == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy;
      ShapeTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.cardLine;
      LinearLayout cardLine = ViewBindings.findChildViewById(rootView, id);
      if (cardLine == null) {
        break missingId;
      }

      id = R.id.cert;
      ImageView cert = ViewBindings.findChildViewById(rootView, id);
      if (cert == null) {
        break missingId;
      }

      id = R.id.collectImg;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectLine;
      LinearLayout collectLine = ViewBindings.findChildViewById(rootView, id);
      if (collectLine == null) {
        break missingId;
      }

      id = R.id.commentLine;
      ConstraintLayout commentLine = ViewBindings.findChildViewById(rootView, id);
      if (commentLine == null) {
        break missingId;
      }

      id = R.id.commentNums;
      TextView commentNums = ViewBindings.findChildViewById(rootView, id);
      if (commentNums == null) {
        break missingId;
      }

      id = R.id.couponAfterText;
      TextView couponAfterText = ViewBindings.findChildViewById(rootView, id);
      if (couponAfterText == null) {
        break missingId;
      }

      id = R.id.couponName;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.couponText;
      RelativeLayout couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.dapeiLine;
      LinearLayout dapeiLine = ViewBindings.findChildViewById(rootView, id);
      if (dapeiLine == null) {
        break missingId;
      }

      id = R.id.goodsLine;
      LinearLayout goodsLine = ViewBindings.findChildViewById(rootView, id);
      if (goodsLine == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.guarantee;
      TextView guarantee = ViewBindings.findChildViewById(rootView, id);
      if (guarantee == null) {
        break missingId;
      }

      id = R.id.guaranteeLine;
      LinearLayout guaranteeLine = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeLine == null) {
        break missingId;
      }

      id = R.id.kefuLine;
      LinearLayout kefuLine = ViewBindings.findChildViewById(rootView, id);
      if (kefuLine == null) {
        break missingId;
      }

      id = R.id.lineView;
      MusicAnimLineView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.paramsOpen;
      TextView paramsOpen = ViewBindings.findChildViewById(rootView, id);
      if (paramsOpen == null) {
        break missingId;
      }

      // PriceView is the app's own view class; the layout must declare this id with that class or
      // a subclass, or the assignment fails with ClassCastException.
      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycleComment;
      RecyclerView recycleComment = ViewBindings.findChildViewById(rootView, id);
      if (recycleComment == null) {
        break missingId;
      }

      id = R.id.recycleCoupon;
      RecyclerView recycleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (recycleCoupon == null) {
        break missingId;
      }

      id = R.id.recycleParams;
      RecyclerView recycleParams = ViewBindings.findChildViewById(rootView, id);
      if (recycleParams == null) {
        break missingId;
      }

      id = R.id.recycleSzieTitle;
      RecyclerView recycleSzieTitle = ViewBindings.findChildViewById(rootView, id);
      if (recycleSzieTitle == null) {
        break missingId;
      }

      id = R.id.saleNums;
      TextView saleNums = ViewBindings.findChildViewById(rootView, id);
      if (saleNums == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.sizeOpen;
      TextView sizeOpen = ViewBindings.findChildViewById(rootView, id);
      if (sizeOpen == null) {
        break missingId;
      }

      id = R.id.styleVideoLine;
      LinearLayout styleVideoLine = ViewBindings.findChildViewById(rootView, id);
      if (styleVideoLine == null) {
        break missingId;
      }

      id = R.id.tablayout;
      CommonTabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoCover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoLine;
      RelativeLayout videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      // Reaching this lookup means 40 earlier views were found, yet a failure here still discards
      // all of them, because the binding is built only after the final check.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Last required view; when it is present the block falls through to the return and the throw
      // below is skipped.
      id = R.id.yunfeixian;
      TextView yunfeixian = ViewBindings.findChildViewById(rootView, id);
      if (yunfeixian == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has passed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException even when all 42 views exist.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, addcert, appbar, back,
          banner, bannerNums, bottomLine, buy, cardLine, cert, collectImg, collectLine, commentLine,
          commentNums, couponAfterText, couponName, couponText, dapeiLine, goodsLine, goodsName,
          guarantee, guaranteeLine, kefuLine, lineView, logistics, oldPrice, paramsOpen, priceView,
          recycleComment, recycleCoupon, recycleParams, recycleSzieTitle, saleNums, scrollView,
          share, sizeOpen, styleVideoLine, tablayout, toolbar, videoCover, videoLine, webview,
          yunfeixian);
    }
    // Reached only through a break; id is assigned before each break, so it is definitely set
    // here, and getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither inflate nor bind declares it; by this point
    // inflation, and any addView done in inflate, have already happened.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
