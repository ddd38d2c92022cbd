/*
 * Gives typed access to the views of the activity_to_be_promoter_result layout: an image, two text
 * views, a ShapeTextView and an included toolbar inside a LinearLayout root. inflate builds the
 * tree and passes the root to bind. bind checks img, reson, status, submit and titleBar in that
 * order, then wraps the toolbar in ActivityCommonToolbarBinding. A missing child ends bind with a
 * NullPointerException rather than a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ActivityToBePromoterResultBinding implements ViewBinding {
  /**
   * Layout root; getRoot hands it out typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView reson;

  @NonNull
  public final TextView status;

  @NonNull
  public final ShapeTextView submit;

  /**
   * A nested binding for the included toolbar, not a View.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  /**
   * Private, so every instance comes from bind after all five children were found.
   */
  private ActivityToBePromoterResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView reson, @NonNull TextView status, @NonNull ShapeTextView submit,
      @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.img = img;
    this.reson = reson;
    this.status = status;
    this.submit = submit;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToBePromoterResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToBePromoterResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself; joining parent is handled
    // separately on the next lines.
    View root = inflater.inflate(R.layout.activity_to_be_promoter_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToBePromoterResultBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing id is reported.
    int id;
    // id is updated before each search, so a break leaves the id of the first missing view. If
    // status is absent, for example, img and reson are found, the break fires with id equal to
    // R.id.status, and submit and titleBar are never sought.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.reson;
      TextView reson = ViewBindings.findChildViewById(rootView, id);
      if (reson == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped here so callers reach its children through the nested binding.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      // Requires a LinearLayout root; any other root type fails this cast.
      return new ActivityToBePromoterResultBinding((LinearLayout) rootView, img, reson, status,
          submit, binding_titleBar);
    }
    // Converts the failing numeric id into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
