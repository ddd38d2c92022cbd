/*
 * Wraps the clickfooterview layout, a LinearLayout root holding one text view, as a typed holder.
 * inflate creates the tree and defers to bind. bind finds the text view or throws a
 * NullPointerException that names its id.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ClickfooterviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView all;

  private ClickfooterviewBinding(@NonNull LinearLayout rootView, @NonNull TextView all) {
    this.rootView = rootView;
    this.all = all;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickfooterviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickfooterviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView attaches it afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.clickfooterview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickfooterviewBinding bind(@NonNull View rootView) {
    // Only one child is required, so the missing-id error names R.id.all directly.
    TextView all = ViewBindings.findChildViewById(rootView, R.id.all);
    if (all == null) {
      String missingId = rootView.getResources().getResourceName(R.id.all);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root; any other type fails this cast.
    return new ClickfooterviewBinding((LinearLayout) rootView, all);
  }
}
