/*
 * Holds one inflated item_writeevaluate tree: a LinearLayout root and eight required descendants,
 * including an EditText, a RecyclerView and three SimpleRatingBar views. inflate builds the tree
 * and passes it to bind. bind looks up each child by id in a fixed order and throws with the
 * resource name of the first id it cannot find. The private constructor only stores the views that
 * bind found, so a returned binding never has a null field.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.SimpleRatingBar;

/**
 * Fields are final and set once. The three rating bars are separate instances, each found under
 * its own id.
 */
public final class ItemWriteevaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Cast to SimpleRatingBar on lookup. A different view class under starBarDaPei throws
   * ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final SimpleRatingBar starBarDaPei;

  @NonNull
  public final SimpleRatingBar starBarWuliu;

  @NonNull
  public final SimpleRatingBar starBarZhiliang;

  private ItemWriteevaluateBinding(@NonNull LinearLayout rootView, @NonNull EditText edit,
      @NonNull ImageView img, @NonNull TextView name, @NonNull TextView price,
      @NonNull RecyclerView recycle, @NonNull SimpleRatingBar starBarDaPei,
      @NonNull SimpleRatingBar starBarWuliu, @NonNull SimpleRatingBar starBarZhiliang) {
    this.rootView = rootView;
    this.edit = edit;
    this.img = img;
    this.name = name;
    this.price = price;
    this.recycle = recycle;
    this.starBarDaPei = starBarDaPei;
    this.starBarWuliu = starBarWuliu;
    this.starBarZhiliang = starBarZhiliang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWriteevaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWriteevaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, is returned. The parent
    // only supplies layout params, and attaching happens through addView.
    View root = inflater.inflate(R.layout.item_writeevaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWriteevaluateBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // Checks edit, img, name, price, recycle, starBarDaPei, starBarWuliu, starBarZhiliang in that
    // order. With several missing, the message names only the first.
    missingId: {
      id = R.id.edit;
      // The result must be an EditText, since the generic return is cast to the local's type. A
      // plain TextView under edit fails with ClassCastException.
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.starBarDaPei;
      SimpleRatingBar starBarDaPei = ViewBindings.findChildViewById(rootView, id);
      if (starBarDaPei == null) {
        break missingId;
      }

      id = R.id.starBarWuliu;
      SimpleRatingBar starBarWuliu = ViewBindings.findChildViewById(rootView, id);
      if (starBarWuliu == null) {
        break missingId;
      }

      id = R.id.starBarZhiliang;
      SimpleRatingBar starBarZhiliang = ViewBindings.findChildViewById(rootView, id);
      if (starBarZhiliang == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemWriteevaluateBinding((LinearLayout) rootView, edit, img, name, price, recycle,
          starBarDaPei, starBarWuliu, starBarZhiliang);
    }
    // Looks up the readable name of the id that caused the break and uses it in the message in
    // place of the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
