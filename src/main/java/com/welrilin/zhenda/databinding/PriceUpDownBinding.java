/*
 * Wraps price_up_down, whose whole layout is a single TextView. That one TextView serves both as
 * the root and as priceId, so bind needs no lookup. inflate builds the view and passes it to bind,
 * which only checks for null and casts.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrilin.zhenda.R;

public final class PriceUpDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * priceId is the same object as the root that getRoot returns.
   */
  @NonNull
  public final TextView priceId;

  private PriceUpDownBinding(@NonNull TextView rootView, @NonNull TextView priceId) {
    this.rootView = rootView;
    this.priceId = priceId;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.price_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceUpDownBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null argument from producing a binding whose two fields are both
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast directly because it is itself the priceId view. A root that is not a
    // TextView fails here with ClassCastException.
    TextView priceId = (TextView) rootView;

    return new PriceUpDownBinding((TextView) rootView, priceId);
  }
}
