/*
 * Holds typed references to the views of the layout aaa222222tttttt, whose root is a
 * NestedScrollView, so callers reach each child without their own findViewById calls. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up all 33 child views by id
 * in a fixed order, then either passes every one to the private constructor or throws naming the
 * first id it could not find. All fields are final and set once, so an instance stays tied to the
 * one tree it was bound to; a fresh tree needs a new call to bind or inflate.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;
import com.welrilin.zhenda.ui.view.video.SampleCoverVideo;
import com.youth.banner.Banner;

import top.view.musicanimlineview.MusicAnimLineView;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * non-null, so a caller can use any of them right after inflate or bind without checks.
 */
public final class Aaa222222ttttttBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to NestedScrollView and exposed through getRoot; it is the view
   * a caller adds to a window or parent, while the named fields below are its descendants.
   */
  @NonNull
  private final NestedScrollView rootView;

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
  public final TextView commentNums;

  @NonNull
  public final TextView couponAfterText;

  @NonNull
  public final RelativeLayout couponText;

  @NonNull
  public final LinearLayout dapeiLine;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView guarantee;

  @NonNull
  public final LinearLayout guaranteeLine;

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

  @NonNull
  public final RecyclerView recycleComment;

  @NonNull
  public final RecyclerView recycleParams;

  @NonNull
  public final RecyclerView recycleSzieTitle;

  @NonNull
  public final TextView saleNums;

  /**
   * Found among rootView's descendants by findChildViewById, which searches the children and never
   * matches the root itself, so this field and getRoot return two different NestedScrollView
   * objects.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView sizeOpen;

  @NonNull
  public final CommonTabLayout tablayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SampleCoverVideo videoView;

  @NonNull
  public final WebView webview;

  private Aaa222222ttttttBinding(@NonNull NestedScrollView rootView, @NonNull ShapeTextView addcert,
      @NonNull AppBarLayout appbar, @NonNull ImageView back, @NonNull Banner banner,
      @NonNull ShapeTextView bannerNums, @NonNull ShapeTextView buy, @NonNull LinearLayout cardLine,
      @NonNull ImageView cert, @NonNull ImageView collectImg, @NonNull LinearLayout collectLine,
      @NonNull TextView commentNums, @NonNull TextView couponAfterText,
      @NonNull RelativeLayout couponText, @NonNull LinearLayout dapeiLine,
      @NonNull TextView goodsName, @NonNull TextView guarantee,
      @NonNull LinearLayout guaranteeLine, @NonNull MusicAnimLineView lineView,
      @NonNull TextView logistics, @NonNull TextView oldPrice, @NonNull TextView paramsOpen,
      @NonNull PriceView priceView, @NonNull RecyclerView recycleComment,
      @NonNull RecyclerView recycleParams, @NonNull RecyclerView recycleSzieTitle,
      @NonNull TextView saleNums, @NonNull NestedScrollView scrollView, @NonNull ImageView share,
      @NonNull TextView sizeOpen, @NonNull CommonTabLayout tablayout, @NonNull Toolbar toolbar,
      @NonNull SampleCoverVideo videoView, @NonNull WebView webview) {
    this.rootView = rootView;
    this.addcert = addcert;
    this.appbar = appbar;
    this.back = back;
    this.banner = banner;
    this.bannerNums = bannerNums;
    this.buy = buy;
    this.cardLine = cardLine;
    this.cert = cert;
    this.collectImg = collectImg;
    this.collectLine = collectLine;
    this.commentNums = commentNums;
    this.couponAfterText = couponAfterText;
    this.couponText = couponText;
    this.dapeiLine = dapeiLine;
    this.goodsName = goodsName;
    this.guarantee = guarantee;
    this.guaranteeLine = guaranteeLine;
    this.lineView = lineView;
    this.logistics = logistics;
    this.oldPrice = oldPrice;
    this.paramsOpen = paramsOpen;
    this.priceView = priceView;
    this.recycleComment = recycleComment;
    this.recycleParams = recycleParams;
    this.recycleSzieTitle = recycleSzieTitle;
    this.saleNums = saleNums;
    this.scrollView = scrollView;
    this.share = share;
    this.sizeOpen = sizeOpen;
    this.tablayout = tablayout;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.webview = webview;
  }

  /**
   * Returns the same root every time, typed as NestedScrollView, which narrows the plain View
   * return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container, so a container that later adds
   * it falls back to its own default layout params.
   */
  @NonNull
  public static Aaa222222ttttttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; a null parent with false behaves like the one-argument overload.
   */
  @NonNull
  public static Aaa222222ttttttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build the root's LayoutParams from it; attaching
    // is always false here, so this call returns the inflated root and not parent.
    View root = inflater.inflate(R.layout.aaa222222tttttt, parent, false);
    // Adding the view by hand after inflation keeps the value handed to bind the layout's own
    // root, which the cast in bind requires.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree already inflated from this layout; the cast at the end throws ClassCastException
   * unless rootView is a NestedScrollView, and that cast runs only after all 33 lookups succeed.
   */
  @NonNull
  public static Aaa222222ttttttBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each null check breaks to the shared error code after this block; the block always ends in a
    // return, so reaching the code below always means a failed lookup.
    missingId: {
      // id is set before each lookup so that at a break it still holds the failing id; if buy is
      // absent, the six lookups from addcert to buy run, id ends as R.id.buy, and the other 27 are
      // never tried.
      id = R.id.addcert;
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

      id = R.id.videoView;
      SampleCoverVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameter order, so reordering one side alone
      // would swap same-typed views, such as the TextView fields, without a compile error.
      return new Aaa222222ttttttBinding((NestedScrollView) rootView, addcert, appbar, back, banner,
          bannerNums, buy, cardLine, cert, collectImg, collectLine, commentNums, couponAfterText,
          couponText, dapeiLine, goodsName, guarantee, guaranteeLine, lineView, logistics, oldPrice,
          paramsOpen, priceView, recycleComment, recycleParams, recycleSzieTitle, saleNums,
          scrollView, share, sizeOpen, tablayout, toolbar, videoView, webview);
    }
    // getResourceName turns the numeric id back into a package:id/name string for the message, so
    // a missing webview is reported by its entry name webview.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
