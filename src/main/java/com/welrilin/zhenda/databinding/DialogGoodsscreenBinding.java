/*
 * Holds the thirteen child views of the dialog_goodsscreen layout: two EditText fields, nine
 * ShapeTextView items, one ImageView and one TextView, with the root ConstraintLayout returned by
 * getRoot. Instances come only from bind, called directly or through either inflate overload. bind
 * checks every child before the private constructor runs, so all fields are non-null and fixed
 * once returned.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class DialogGoodsscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView chaping;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText editheigprice;

  @NonNull
  public final EditText editlowprice;

  @NonNull
  public final ShapeTextView haoping;

  @NonNull
  public final ShapeTextView oneMonth;

  @NonNull
  public final ShapeTextView oneThreeMonth;

  @NonNull
  public final ShapeTextView oneYearUp;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ShapeTextView reset;

  @NonNull
  public final ShapeTextView sixMonthOneYear;

  @NonNull
  public final ShapeTextView submit;

  @NonNull
  public final ShapeTextView threeSixMonth;

  /**
   * The argument order must match the call at the end of bind. With nine ShapeTextView parameters
   * and two EditText parameters side by side, swapping two of them compiles but wires the wrong
   * view to a field.
   */
  private DialogGoodsscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView chaping, @NonNull ImageView close, @NonNull EditText editheigprice,
      @NonNull EditText editlowprice, @NonNull ShapeTextView haoping,
      @NonNull ShapeTextView oneMonth, @NonNull ShapeTextView oneThreeMonth,
      @NonNull ShapeTextView oneYearUp, @NonNull TextView priceText, @NonNull ShapeTextView reset,
      @NonNull ShapeTextView sixMonthOneYear, @NonNull ShapeTextView submit,
      @NonNull ShapeTextView threeSixMonth) {
    this.rootView = rootView;
    this.chaping = chaping;
    this.close = close;
    this.editheigprice = editheigprice;
    this.editlowprice = editlowprice;
    this.haoping = haoping;
    this.oneMonth = oneMonth;
    this.oneThreeMonth = oneThreeMonth;
    this.oneYearUp = oneYearUp;
    this.priceText = priceText;
    this.reset = reset;
    this.sixMonthOneYear = sixMonthOneYear;
    this.submit = submit;
    this.threeSixMonth = threeSixMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params, and false means
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than by the inflater. Passing true with a null
    // parent therefore ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_goodsscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsscreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of field name, and the first null ends the block with id
    // still set to it. That order decides which id is reported when several are missing: with both
    // reset and submit absent, the message names reset, and submit is never searched.
    missingId: {
      id = R.id.chaping;
      ShapeTextView chaping = ViewBindings.findChildViewById(rootView, id);
      if (chaping == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.editheigprice;
      // editheigprice and editlowprice are only located here; bind reads no text from them and
      // sets no input behaviour.
      EditText editheigprice = ViewBindings.findChildViewById(rootView, id);
      if (editheigprice == null) {
        break missingId;
      }

      id = R.id.editlowprice;
      EditText editlowprice = ViewBindings.findChildViewById(rootView, id);
      if (editlowprice == null) {
        break missingId;
      }

      id = R.id.haoping;
      ShapeTextView haoping = ViewBindings.findChildViewById(rootView, id);
      if (haoping == null) {
        break missingId;
      }

      id = R.id.oneMonth;
      ShapeTextView oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.oneThreeMonth;
      ShapeTextView oneThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneThreeMonth == null) {
        break missingId;
      }

      id = R.id.oneYearUp;
      ShapeTextView oneYearUp = ViewBindings.findChildViewById(rootView, id);
      if (oneYearUp == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reset;
      ShapeTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sixMonthOneYear;
      ShapeTextView sixMonthOneYear = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthOneYear == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.threeSixMonth;
      ShapeTextView threeSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeSixMonth == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, or a ClassCastException
      // is thrown here after all thirteen lookups succeeded.
      return new DialogGoodsscreenBinding((ConstraintLayout) rootView, chaping, close,
          editheigprice, editlowprice, haoping, oneMonth, oneThreeMonth, oneYearUp, priceText,
          reset, sixMonthOneYear, submit, threeSixMonth);
    }
    // getResourceName converts the failing numeric id to its resource name, so the exception text
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
