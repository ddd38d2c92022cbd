/*
 * Gives typed access to the views of the search history item: a FlexboxLayout root with a required
 * delete ImageView, searchDel, and a required TextView, text. Both inflate overloads call bind.
 * bind looks up searchDel and then text, and returns a binding with all three references or throws
 * naming the first child that was not found.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.welrilin.zhenda.R;

/**
 * Unlike the other item bindings, this root is a FlexboxLayout, so getRoot() returns that type and
 * bind casts to it.
 */
public final class ItemHistorysearchBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final ImageView searchDel;

  @NonNull
  public final TextView text;

  private ItemHistorysearchBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView searchDel,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.searchDel = searchDel;
    this.text = text;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistorysearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistorysearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_historysearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistorysearchBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // searchDel is checked before text, so if both are absent the exception names searchDel.
    missingId: {
      id = R.id.searchDel;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a FlexboxLayout, even when
      // both children were found.
      return new ItemHistorysearchBinding((FlexboxLayout) rootView, searchDel, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
