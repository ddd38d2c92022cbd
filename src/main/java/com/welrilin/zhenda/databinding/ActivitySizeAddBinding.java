/*
 * Turns the size-entry screen's layout into an object holding typed references to its views,
 * including two MyRulerView views and a nested toolbar binding. inflate creates the tree from the
 * activity_size_add layout, optionally attaches it to a parent, and then calls bind. bind resolves
 * each required view by id in a fixed order, wraps titleBar with ActivityCommonToolbarBinding, and
 * builds the holder around the root cast to ConstraintLayout. The first id without a matching view
 * ends the lookups, and bind throws a NullPointerException naming it.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.MyRulerView;

public final class ActivitySizeAddBinding implements ViewBinding {
  /**
   * Top view of the layout, set from the view passed to bind and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText ageEdit;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final TextView heightTv;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final ShapeButton nanTv;

  @NonNull
  public final ShapeButton nvTv;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final MyRulerView rulerHeight;

  @NonNull
  public final MyRulerView rulerWeight;

  /**
   * Exposes the nested toolbar binding rather than the raw view.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView weightTv;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivitySizeAddBinding(@NonNull ConstraintLayout rootView, @NonNull EditText ageEdit,
      @NonNull LinearLayout bottomLine, @NonNull ShapeButton button, @NonNull TextView heightTv,
      @NonNull EditText nameEdit, @NonNull ShapeButton nanTv, @NonNull ShapeButton nvTv,
      @NonNull RecyclerView recycle, @NonNull MyRulerView rulerHeight,
      @NonNull MyRulerView rulerWeight, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.ageEdit = ageEdit;
    this.bottomLine = bottomLine;
    this.button = button;
    this.heightTv = heightTv;
    this.nameEdit = nameEdit;
    this.nanTv = nanTv;
    this.nvTv = nvTv;
    this.recycle = recycle;
    this.rulerHeight = rulerHeight;
    this.rulerWeight = rulerWeight;
    this.titleBar = titleBar;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a container, so the root is neither attached nor given parent-specific layout
   * params.
   */
  @NonNull
  public static ActivitySizeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only, because attachToRoot is false; with attachToParent
    // true, a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_size_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks out of the labeled block on the first null, so
    // the id left afterwards is always the first missing one; e.g. if ageEdit is found but
    // bottomLine is not, the error names bottomLine and button is never searched.
    missingId: {
      id = R.id.ageEdit;
      // Returns null for an id absent beneath rootView; a view of a different class under the id
      // throws ClassCastException when assigned.
      EditText ageEdit = ViewBindings.findChildViewById(rootView, id);
      if (ageEdit == null) {
        break missingId;
      }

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

      id = R.id.heightTv;
      TextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.nameEdit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.nanTv;
      ShapeButton nanTv = ViewBindings.findChildViewById(rootView, id);
      if (nanTv == null) {
        break missingId;
      }

      id = R.id.nvTv;
      ShapeButton nvTv = ViewBindings.findChildViewById(rootView, id);
      if (nvTv == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The resource id is ruler_height while the field is rulerHeight, so a failure here is
      // reported under the ruler_height name.
      id = R.id.ruler_height;
      MyRulerView rulerHeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerHeight == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      MyRulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before weightTv is checked, so an exception from the nested bind escapes bind before
      // that last lookup runs.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.weightTv;
      TextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      // Reached only once all lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new ActivitySizeAddBinding((ConstraintLayout) rootView, ageEdit, bottomLine, button,
          heightTv, nameEdit, nanTv, nvTv, recycle, rulerHeight, rulerWeight, binding_titleBar,
          weightTv);
    }
    // Gives the name form of the failing id, for example "com.welrilin.zhenda:id/weightTv", for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
