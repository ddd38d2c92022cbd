/*
 * Binds the fragment_main2 layout, a ConstraintLayout root holding two RecyclerViews, a search
 * ImageView and a RelativeLayout. inflate creates the tree and hands it to bind. bind looks up
 * recycle, recycleParent, search and searchLine in that order and throws naming the first one not
 * found. Otherwise it constructs the binding with the root cast to ConstraintLayout.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class FragmentMain2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleParent;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RelativeLayout searchLine;

  /**
   * recycle and recycleParent are both RecyclerView, so exchanging them in the call from bind
   * would compile yet bind each field to the other list.
   */
  private FragmentMain2Binding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleParent, @NonNull ImageView search,
      @NonNull RelativeLayout searchLine) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.recycleParent = recycleParent;
    this.search = search;
    this.searchLine = searchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main2, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMain2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Checked only after recycle is found, so when both lists are missing the exception reports
      // recycle.
      id = R.id.recycleParent;
      RecyclerView recycleParent = ViewBindings.findChildViewById(rootView, id);
      if (recycleParent == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchLine;
      RelativeLayout searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      // All four lookups succeeded, so every view passed here is non-null.
      return new FragmentMain2Binding((ConstraintLayout) rootView, recycle, recycleParent, search,
          searchLine);
    }
    // getResourceName turns the stored id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
