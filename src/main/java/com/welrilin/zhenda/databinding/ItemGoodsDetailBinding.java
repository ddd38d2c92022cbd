/*
 * Binds the item_goods_detail layout, whose FrameLayout root holds 35 required children. The
 * children include a Banner, a NestedScrollView, four RecyclerViews, a CommonTabLayout, a Toolbar
 * and a WebView. inflate creates the tree and passes it straight to bind. bind checks every child
 * id in a fixed order and builds the instance only when all 35 are found; otherwise it throws a
 * NullPointerException naming the first absent id. After construction, callers reach each child
 * through a public final field, so no field is ever null.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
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
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;
import com.youth.banner.Banner;

public final class ItemGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeTextView bannerNums;

  @NonNull
  public final LinearLayout cardLine;

  @NonNull
  public final ImageView cert;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView close1;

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

  /**
   * Declared as plain View, so the lookup accepts a view of any class carrying the couponView id.
   */
  @NonNull
  public final View couponView;

  @NonNull
  public final LinearLayout goodsLine;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView guarantee;

  @NonNull
  public final LinearLayout guaranteeLine;

  /**
   * The field name is camel case, but it is bound from the id ll_center. Renaming the id in the
   * layout means changing the lookup in bind as well.
   */
  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final TextView logistics;

  @NonNull
  public final NestedScrollView nestedScrollview;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView paramsOpen;

  @NonNull
  public final PriceView priceView;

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
  public final ImageView share;

  @NonNull
  public final TextView sizeOpen;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final RelativeLayout videoLine;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView yunfeixian;

  /**
   * Private and reachable only from bind, which passes all 36 views in this exact order. Adding a
   * child means updating the field list, this signature and the call at the end of bind together.
   */
  private ItemGoodsDetailBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull ShapeTextView bannerNums, @NonNull LinearLayout cardLine, @NonNull ImageView cert,
      @NonNull ImageView close, @NonNull ImageView close1, @NonNull ConstraintLayout commentLine,
      @NonNull TextView commentNums, @NonNull TextView couponAfterText,
      @NonNull TextView couponName, @NonNull RelativeLayout couponText, @NonNull View couponView,
      @NonNull LinearLayout goodsLine, @NonNull TextView goodsName, @NonNull TextView guarantee,
      @NonNull LinearLayout guaranteeLine, @NonNull LinearLayout llCenter,
      @NonNull TextView logistics, @NonNull NestedScrollView nestedScrollview,
      @NonNull TextView oldPrice, @NonNull TextView paramsOpen, @NonNull PriceView priceView,
      @NonNull RecyclerView recycleComment, @NonNull RecyclerView recycleCoupon,
      @NonNull RecyclerView recycleParams, @NonNull RecyclerView recycleSzieTitle,
      @NonNull TextView saleNums, @NonNull ImageView share, @NonNull TextView sizeOpen,
      @NonNull CommonTabLayout tablayout, @NonNull Toolbar toolbar, @NonNull ImageView videoCover,
      @NonNull RelativeLayout videoLine, @NonNull WebView webview, @NonNull TextView yunfeixian) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerNums = bannerNums;
    this.cardLine = cardLine;
    this.cert = cert;
    this.close = close;
    this.close1 = close1;
    this.commentLine = commentLine;
    this.commentNums = commentNums;
    this.couponAfterText = couponAfterText;
    this.couponName = couponName;
    this.couponText = couponText;
    this.couponView = couponView;
    this.goodsLine = goodsLine;
    this.goodsName = goodsName;
    this.guarantee = guarantee;
    this.guaranteeLine = guaranteeLine;
    this.llCenter = llCenter;
    this.logistics = logistics;
    this.nestedScrollview = nestedScrollview;
    this.oldPrice = oldPrice;
    this.paramsOpen = paramsOpen;
    this.priceView = priceView;
    this.recycleComment = recycleComment;
    this.recycleCoupon = recycleCoupon;
    this.recycleParams = recycleParams;
    this.recycleSzieTitle = recycleSzieTitle;
    this.saleNums = saleNums;
    this.share = share;
    this.sizeOpen = sizeOpen;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.videoCover = videoCover;
    this.videoLine = videoLine;
    this.webview = webview;
    this.yunfeixian = yunfeixian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached with no layout
    // params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the FrameLayout root itself. The parent is
    // used only to build layout params until the addView below.
    View root = inflater.inflate(R.layout.item_goods_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Ids are checked in alphabetical order of their names, from banner to yunfeixian. If several
    // are absent, only the first in that order is reported; for example, with both cert and
    // webview missing, the error names cert.
    missingId: {
      id = R.id.banner;
      // The generic lookup is cast to the declared type on assignment. A view that has the id but
      // the wrong class fails here with a ClassCastException, not with the missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bannerNums;
      ShapeTextView bannerNums = ViewBindings.findChildViewById(rootView, id);
      if (bannerNums == null) {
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

      // close and close1 are separate ids, and both must be present; finding one does not satisfy
      // the other.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close1;
      ImageView close1 = ViewBindings.findChildViewById(rootView, id);
      if (close1 == null) {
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

      id = R.id.couponView;
      // Typed as View, so this check fails only when no view has the id at all.
      View couponView = ViewBindings.findChildViewById(rootView, id);
      if (couponView == null) {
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

      // Looked up by the snake_case id ll_center, which the llCenter field does not mirror.
      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.logistics;
      TextView logistics = ViewBindings.findChildViewById(rootView, id);
      if (logistics == null) {
        break missingId;
      }

      // Looked up by nested_scrollview, not by the field name nestedScrollview.
      id = R.id.nested_scrollview;
      NestedScrollView nestedScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollview == null) {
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

      // The id is spelled recycleSzieTitle, the same as the field, and must match the layout
      // exactly.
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

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Last check. Reaching the return below means all 35 lookups gave non-null views.
      id = R.id.yunfeixian;
      TextView yunfeixian = ViewBindings.findChildViewById(rootView, id);
      if (yunfeixian == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; binding a view of another type
      // throws a ClassCastException.
      return new ItemGoodsDetailBinding((FrameLayout) rootView, banner, bannerNums, cardLine, cert,
          close, close1, commentLine, commentNums, couponAfterText, couponName, couponText,
          couponView, goodsLine, goodsName, guarantee, guaranteeLine, llCenter, logistics,
          nestedScrollview, oldPrice, paramsOpen, priceView, recycleComment, recycleCoupon,
          recycleParams, recycleSzieTitle, saleNums, share, sizeOpen, tablayout, toolbar, videoCover,
          videoLine, webview, yunfeixian);
    }
    // id holds the failed lookup's id, because each check assigns id before searching. The message
    // ends in the entry name, for example id/ll_center when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
