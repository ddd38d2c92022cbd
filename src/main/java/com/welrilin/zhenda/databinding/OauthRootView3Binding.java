/*
 * Wraps oauth_root_view3, a RelativeLayout root with three required TextViews. inflate creates the
 * tree and calls bind. bind looks up cmcc_ouath_login, cmcc_ouath_other_way and
 * cmcc_ouath_state_text in that order and throws a NullPointerException naming the first one
 * absent. Otherwise it returns an instance whose fields are all non-null.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class OauthRootView3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cmccOuathLogin;

  /**
   * The same R.id.cmcc_ouath_other_way is bound as a ShapeTextView in OauthRootView2Binding but as
   * a TextView here. Each binding types the id by its own layout.
   */
  @NonNull
  public final TextView cmccOuathOtherWay;

  @NonNull
  public final TextView cmccOuathStateText;

  private OauthRootView3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView cmccOuathLogin, @NonNull TextView cmccOuathOtherWay,
      @NonNull TextView cmccOuathStateText) {
    this.rootView = rootView;
    this.cmccOuathLogin = cmccOuathLogin;
    this.cmccOuathOtherWay = cmccOuathOtherWay;
    this.cmccOuathStateText = cmccOuathStateText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthRootView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthRootView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind. The parent supplies layout parameters
    // only, unless attachToParent triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.oauth_root_view3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OauthRootView3Binding bind(@NonNull View rootView) {
    int id;
    // If cmcc_ouath_login is present but cmcc_ouath_other_way is absent, id still equals
    // R.id.cmcc_ouath_other_way at the break. The thrown message names that id, and
    // cmcc_ouath_state_text is never checked.
    missingId: {
      id = R.id.cmcc_ouath_login;
      TextView cmccOuathLogin = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathLogin == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_other_way;
      TextView cmccOuathOtherWay = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathOtherWay == null) {
        break missingId;
      }

      id = R.id.cmcc_ouath_state_text;
      TextView cmccOuathStateText = ViewBindings.findChildViewById(rootView, id);
      if (cmccOuathStateText == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type fails with ClassCastException.
      return new OauthRootView3Binding((RelativeLayout) rootView, cmccOuathLogin, cmccOuathOtherWay,
          cmccOuathStateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
