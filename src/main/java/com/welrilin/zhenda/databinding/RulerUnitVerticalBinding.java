/*
 * Inflates or binds the ruler_unit_vertical layout and holds its RelativeLayout root together with
 * one TextView child found by id. Both inflate overloads end in bind, which is the only caller of
 * the private constructor, so an instance exists only after the child lookup succeeds.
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

public final class RulerUnitVerticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView rulerNum;

  private RulerUnitVerticalBinding(@NonNull RelativeLayout rootView, @NonNull TextView rulerNum) {
    this.rootView = rootView;
    this.rulerNum = rulerNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulerUnitVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulerUnitVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off lets the inflater take layout params from the parent
    // without adding the view. The add happens just below when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.ruler_unit_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulerUnitVerticalBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.ruler_num;
      TextView rulerNum = ViewBindings.findChildViewById(rootView, id);
      if (rulerNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new RulerUnitVerticalBinding((RelativeLayout) rootView, rulerNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
