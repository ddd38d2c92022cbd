/*
 * Binds five child views of the dialog_insure layout, among them a LinearLayout, a ShapeButton and
 * two TextViews, together with the root ConstraintLayout returned by getRoot. Either inflate
 * overload builds the tree and passes it to bind, which locates each child by id in a fixed order.
 * bind throws on the first missing child, naming it, so a binding that is returned has every field
 * set.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class DialogInsureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView text;

  /**
   * Only bind calls this private constructor. content and text are both TextView, so swapping
   * their arguments would compile yet bind each field to the other view.
   */
  private DialogInsureBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLine,
      @NonNull ShapeButton button, @NonNull ImageView close, @NonNull TextView content,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.button = button;
    this.close = close;
    this.content = content;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout_ attributes and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below. With attachToParent true and a null parent, the
    // call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_insure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsureBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is bottomLine, button, close, content, text. For example, if content is
    // missing, id is left at R.id.content, the message names it, and text is never searched.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new DialogInsureBinding((ConstraintLayout) rootView, bottomLine, button, close,
          content, text);
    }
    // Reached only after a break, so the resource name always belongs to a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
