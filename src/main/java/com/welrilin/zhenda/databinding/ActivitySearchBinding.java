/*
 * Gives typed access to the views of the search screen: a back image, an input, a clear icon, a
 * search action, history and recommendation lists with their labels, and a ConstraintLayout
 * holding the search row. Unlike the other bindings, its root is a LinearLayout, and getRoot
 * returns that type. The inflate overloads inflate R.layout.activity_search and pass the root to
 * bind, which also wraps a tree inflated elsewhere. bind looks up the nine children in a fixed
 * order and builds the instance only when all exist; otherwise it throws naming the first missing
 * ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView recycleHistory;

  @NonNull
  public final RecyclerView recycleRecommend;

  @NonNull
  public final TextView search;

  @NonNull
  public final ImageView searchDel;

  /**
   * A nested ConstraintLayout inside the LinearLayout root, found by ID like any other child.
   */
  @NonNull
  public final ConstraintLayout searchLine;

  @NonNull
  public final TextView searchText;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull EditText edit, @NonNull TextView historyText,
      @NonNull RecyclerView recycleHistory, @NonNull RecyclerView recycleRecommend,
      @NonNull TextView search, @NonNull ImageView searchDel,
      @NonNull ConstraintLayout searchLine, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.back = back;
    this.edit = edit;
    this.historyText = historyText;
    this.recycleHistory = recycleHistory;
    this.recycleRecommend = recycleRecommend;
    this.search = search;
    this.searchDel = searchDel;
    this.searchLine = searchLine;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root. A parent only supplies layout params,
    // and attaching needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.historyText;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.recycleHistory;
      RecyclerView recycleHistory = ViewBindings.findChildViewById(rootView, id);
      if (recycleHistory == null) {
        break missingId;
      }

      id = R.id.recycleRecommend;
      RecyclerView recycleRecommend = ViewBindings.findChildViewById(rootView, id);
      if (recycleRecommend == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchDel;
      ImageView searchDel = ViewBindings.findChildViewById(rootView, id);
      if (searchDel == null) {
        break missingId;
      }

      // Found as a descendant of the root, so its own children, such as edit or searchDel, are
      // still found from rootView by their IDs.
      id = R.id.searchLine;
      ConstraintLayout searchLine = ViewBindings.findChildViewById(rootView, id);
      if (searchLine == null) {
        break missingId;
      }

      id = R.id.searchText;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a ConstraintLayout or other root throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, back, edit, historyText,
          recycleHistory, recycleRecommend, search, searchDel, searchLine, searchText);
    }
    // id holds the ID that failed. For example, if recycleRecommend is missing, the four lookups
    // before it succeeded, id is R.id.recycleRecommend, and the message ends with a name such as
    // package:id/recycleRecommend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
