/*
 * Wraps ruler_unit_horizontal, a RelativeLayout root holding an ImageView and a TextView. inflate
 * builds the view tree and passes it to bind. bind finds ruler_img and then ruler_num by id and
 * throws a NullPointerException naming the first one absent, so both public fields are non-null
 * once an instance exists.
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

import com.welrilin.zhenda.R;

public final class RulerUnitHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rulerImg;

  @NonNull
  public final TextView rulerNum;

  private RulerUnitHorizontalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView rulerImg,
      @NonNull TextView rulerNum) {
    this.rootView = rootView;
    this.rulerImg = rulerImg;
    this.rulerNum = rulerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerUnitHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerUnitHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value. Attaching happens only through
    // addView when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ruler_unit_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerUnitHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // ruler_img is checked first. If both ids are missing, the message names ruler_img only.
    missingId: {
      id = R.id.ruler_img;
      ImageView rulerImg = ViewBindings.findChildViewById(rootView, id);
      if (rulerImg == null) {
        break missingId;
      }

      id = R.id.ruler_num;
      TextView rulerNum = ViewBindings.findChildViewById(rootView, id);
      if (rulerNum == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type raises ClassCastException.
      return new RulerUnitHorizontalBinding((RelativeLayout) rootView, rulerImg, rulerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
