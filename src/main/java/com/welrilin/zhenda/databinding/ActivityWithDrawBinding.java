/*
 * Looks up the withdraw layout's child views by id once and keeps them as final fields. inflate
 * builds the tree and hands it to bind. bind checks each id in order and either returns a complete
 * binding or throws, naming the first id not found. The toolbar, an included layout, gets its own
 * binding.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

/**
 * Binding for the activity_with_draw layout; every field is a required view, so bind fails rather
 * than leaving any of them null.
 */
public final class ActivityWithDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView bank;

  @NonNull
  public final RelativeLayout bankselect;

  @NonNull
  public final ShapeButton btn;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView overstep;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityWithDrawBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView bank, @NonNull RelativeLayout bankselect, @NonNull ShapeButton btn,
      @NonNull EditText edit, @NonNull TextView low, @NonNull TextView overstep,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.balance = balance;
    this.bank = bank;
    this.bankselect = bankselect;
    this.btn = btn;
    this.edit = edit;
    this.low = low;
    this.overstep = overstep;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. With true, LayoutInflater would
    // return parent, and bind's cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.activity_with_draw, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithDrawBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run top to bottom, and the first missing view ends the search. Only that id is
    // reported, even if later ones are missing too.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankselect;
      RelativeLayout bankselect = ViewBindings.findChildViewById(rootView, id);
      if (bankselect == null) {
        break missingId;
      }

      id = R.id.btn;
      ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = ViewBindings.findChildViewById(rootView, id);
      if (low == null) {
        break missingId;
      }

      id = R.id.overstep;
      TextView overstep = ViewBindings.findChildViewById(rootView, id);
      if (overstep == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The toolbar's views are reached through this nested binding, not through fields of this
      // class.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // The cast assumes the layout root is a LinearLayout; any other root fails here with
      // ClassCastException, not the missing-view error.
      return new ActivityWithDrawBinding((LinearLayout) rootView, balance, bank, bankselect, btn,
          edit, low, overstep, binding_titleBar);
    }
    // getResourceName gives the package:type/name form, so the message names the view, for example
    // ending in id/bank when bank is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
