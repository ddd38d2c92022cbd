/*
 * Wraps the activity_cert layout and exposes its root ConstraintLayout and ten required children:
 * text views, a CheckBox, a ShapeButton, a PriceView, a RecyclerView, a nested ConstraintLayout
 * and the shared toolbar binding. Every path to an instance goes through bind. bind looks up each
 * id in field order and builds the instance only when all are present, so the public fields are
 * never null once an object exists. The toolbar child is bound again through
 * ActivityCommonToolbarBinding.bind, which adds that class's checks to the ones made here.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class ActivityCertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bianji;

  @NonNull
  public final ConstraintLayout bottomLine;

  @NonNull
  public final ShapeButton buy;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView heji;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView text;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView youhui;

  /**
   * Private: instances come only from bind, which passes in views it has already checked are
   * non-null.
   */
  private ActivityCertBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bianji,
      @NonNull ConstraintLayout bottomLine, @NonNull ShapeButton buy, @NonNull CheckBox checkbox,
      @NonNull TextView heji, @NonNull PriceView priceView, @NonNull RecyclerView recycle,
      @NonNull TextView text, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull TextView youhui) {
    this.rootView = rootView;
    this.bianji = bianji;
    this.bottomLine = bottomLine;
    this.buy = buy;
    this.checkbox = checkbox;
    this.heji = heji;
    this.priceView = priceView;
    this.recycle = recycle;
    this.text = text;
    this.titleBar = titleBar;
    this.youhui = youhui;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching waits for addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bianji;
      TextView bianji = ViewBindings.findChildViewById(rootView, id);
      if (bianji == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      ConstraintLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.buy;
      ShapeButton buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.heji;
      TextView heji = ViewBindings.findChildViewById(rootView, id);
      if (heji == null) {
        break missingId;
      }

      id = R.id.priceView;
      // A view under R.id.priceView that is not a PriceView throws ClassCastException at this
      // assignment, because the generic return type is inferred from the variable.
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Bound before youhui is checked, so a missing toolbar child wins over a missing youhui in
      // the reported message.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.youhui;
      TextView youhui = ViewBindings.findChildViewById(rootView, id);
      if (youhui == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a wrong root class shows up as
      // ClassCastException only once every child has been found.
      return new ActivityCertBinding((ConstraintLayout) rootView, bianji, bottomLine, buy, checkbox,
          heji, priceView, recycle, text, binding_titleBar, youhui);
    }
    // Example: if bianji exists but bottomLine does not, id equals R.id.bottomLine at the break
    // and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
