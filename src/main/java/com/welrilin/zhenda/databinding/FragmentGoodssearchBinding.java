/*
 * Binds the fragment_goodssearch layout, whose root is a SmartRefreshLayout, to typed fields for
 * its lists and header views. inflate builds the tree and calls bind, which looks up seven
 * children by id in order and throws on the first missing one. Otherwise it builds the binding.
 * The smart field is never looked up; it is the root itself, so smart and getRoot() return the
 * same object.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceUpDownView;

public final class FragmentGoodssearchBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final RecyclerView recycleType;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView text1;

  @NonNull
  public final PriceUpDownView text2;

  @NonNull
  public final PriceUpDownView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final RelativeLayout text44;

  /**
   * rootView and smart receive the same reference from bind; text2 and text3 share the
   * PriceUpDownView type and text1 and text4 share TextView, so the argument order must match the
   * fields exactly.
   */
  private FragmentGoodssearchBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recycleGoods, @NonNull RecyclerView recycleType,
      @NonNull SmartRefreshLayout smart, @NonNull TextView text1, @NonNull PriceUpDownView text2,
      @NonNull PriceUpDownView text3, @NonNull TextView text4, @NonNull RelativeLayout text44) {
    this.rootView = rootView;
    this.recycleGoods = recycleGoods;
    this.recycleType = recycleType;
    this.smart = smart;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text44 = text44;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodssearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodssearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the root as the returned view, so bind receives the layout's own
    // root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_goodssearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodssearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.recycleType;
      RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
      if (recycleType == null) {
        break missingId;
      }

      // No lookup is made for smart: the root is cast directly, so a root of another type throws
      // ClassCastException at this point, after recycleGoods and recycleType were found but before
      // the text views are checked.
      SmartRefreshLayout smart = (SmartRefreshLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      PriceUpDownView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      PriceUpDownView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text44;
      RelativeLayout text44 = ViewBindings.findChildViewById(rootView, id);
      if (text44 == null) {
        break missingId;
      }

      return new FragmentGoodssearchBinding((SmartRefreshLayout) rootView, recycleGoods,
          recycleType, smart, text1, text2, text3, text4, text44);
    }
    // Reached only through a break, when id holds the first missing view's id; for example, it
    // holds text3 when text1 and text2 were found and text3 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
