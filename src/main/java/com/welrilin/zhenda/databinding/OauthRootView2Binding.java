/*
 * Wraps oauth_root_view2 in typed fields. The fields are a RelativeLayout root plus thirteen
 * required descendants: a RelativeLayout, six ImageViews, three TextViews, a ShapeTextView, a
 * LoginVideo and a plain View. Both inflate overloads end in bind. bind looks the children up one
 * by one in declaration order and stops at the first id with no view, raising a
 * NullPointerException that names it. The constructor is private, so bind is the only way to build
 * an instance, and every field of a built instance is non-null.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.video.LoginVideo;

public final class OauthRootView2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cmccOuathNaviContainer;

  @NonNull
  public final ImageView cmccOuathNaviReturn;

  @NonNull
  public final TextView cmccOuathNaviTitle;

  /**
   * This id is typed as ShapeTextView, a class from com.allen.library.shape. The layout must
   * declare that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeTextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView loginDy;

  @NonNull
  public final ImageView loginKs;

  @NonNull
  public final ImageView loginWx;

  @NonNull
  public final ImageView loginZfb;

  @NonNull
  public final TextView register;

  /**
   * LoginVideo is the app's own view class, so the layout element with this id must be a
   * LoginVideo or a subclass of it.
   */
  @NonNull
  public final LoginVideo videoView;

  /**
   * This field is typed as plain View, so any widget carrying this id is accepted.
   */
  @NonNull
  public final View view;

  private OauthRootView2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cmccOuathNaviContainer, @NonNull ImageView cmccOuathNaviReturn,
      @NonNull TextView cmccOuathNaviTitle, @NonNull ShapeTextView cmccOuathOtherWay,
      @NonNull TextView cmccOuathStateText, @NonNull ImageView imgBg, @NonNull ImageView loginDy,
      @NonNull ImageView loginKs, @NonNull ImageView loginWx, @NonNull ImageView loginZfb,
      @NonNull TextView register, @NonNull LoginVideo videoView, @NonNull View view) {
    this.rootView = rootView;
    this.cmccOuathNaviContainer = cmccOuathNaviContainer;
    this.cmccOuathNaviReturn = cmccOuathNaviReturn;
    this.cmccOuathNaviTitle = cmccOuathNaviTitle;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
    this.imgBg = imgBg;
    this.loginDy = loginDy;
    this.loginKs = loginKs;
    this.loginWx = loginWx;
    this.loginZfb = loginZfb;
    this.register = register;
    this.videoView = videoView;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false, so it returns the inflated root, not the parent. With
    // attachToParent true the parent must be non-null, because addView runs on it before bind.
    View root = inflater.inflate(R.layout.oauth_root_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootView2Binding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in the order the fields are declared. When several ids are missing,
    // only the earliest is reported; for example, if imgBg and register are both absent, the
    // message names imgBg.
    missingId: {
      id = R.id.cmcc_ouath_navi_container;
      RelativeLayout cmccOuathNaviContainer = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviContainer == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_return;
      ImageView cmccOuathNaviReturn = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviReturn == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_navi_title;
      TextView cmccOuathNaviTitle = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathNaviTitle == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      // findChildViewById is generic, and the cast to ShapeTextView happens at this assignment. A
      // plain TextView with this id fails here with ClassCastException, not with the missing-id
      // exception.
      ShapeTextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.loginDy;
      ImageView loginDy = ViewBindings.findChildViewById(rootView, id);
      if (loginDy == null) {
        break missingId;
      }

      id = R.id.loginKs;
      ImageView loginKs = ViewBindings.findChildViewById(rootView, id);
      if (loginKs == null) {
        break missingId;
      }

      id = R.id.loginWx;
      ImageView loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.loginZfb;
      ImageView loginZfb = ViewBindings.findChildViewById(rootView, id);
      if (loginZfb == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.videoView;
      LoginVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two views of the same type here would compile but bind the wrong widgets.
      return new OauthRootView2Binding((RelativeLayout) rootView, cmccOuathNaviContainer,
          cmccOuathNaviReturn, cmccOuathNaviTitle, cmccOuathOtherWay, cmccOuathStateText, imgBg,
          loginDy, loginKs, loginWx, loginZfb, register, videoView, view);
    }
    // getResourceName yields the package:type/entry form of the id for the message. It throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
