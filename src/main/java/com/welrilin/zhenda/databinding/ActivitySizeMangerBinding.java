/*
 * Gives typed, direct access to the views of the activity_size_manger layout, so callers never
 * look them up by id themselves. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds each required child under that root, wraps the included toolbar in its own
 * ActivityCommonToolbarBinding, and only then builds the object. A missing child makes bind throw,
 * so a half-filled binding is never returned.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.welrilin.zhenda.R;

public final class ActivitySizeMangerBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It stays private and is reached through getRoot, which
   * returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeRelativeLayout addUser;

  @NonNull
  public final LinearLayout addUserLine;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ConstraintLayout defultLine;

  @NonNull
  public final ShapeTextView del;

  @NonNull
  public final ConstraintLayout noData;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Unlike the other fields, this holds a nested binding for the included toolbar rather than a
   * View, so the toolbar's own views are reached through it.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final RecyclerView viewpage2;

  /**
   * Private, so bind is the only path to an instance; every argument has already been checked
   * non-null before it is stored.
   */
  private ActivitySizeMangerBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeRelativeLayout addUser, @NonNull LinearLayout addUserLine,
      @NonNull ShapeButton button, @NonNull CheckBox checkbox,
      @NonNull ConstraintLayout defultLine, @NonNull ShapeTextView del,
      @NonNull ConstraintLayout noData, @NonNull RecyclerView recycle,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull ImageView userImg,
      @NonNull RecyclerView viewpage2) {
    this.rootView = rootView;
    this.addUser = addUser;
    this.addUserLine = addUserLine;
    this.button = button;
    this.checkbox = checkbox;
    this.defultLine = defultLine;
    this.del = del;
    this.noData = noData;
    this.recycle = recycle;
    this.titleBar = titleBar;
    this.userImg = userImg;
    this.viewpage2 = viewpage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizeMangerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySizeMangerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. Attaching is done by hand afterwards, so bind gets the correct view whether or not a
    // parent was given.
    View root = inflater.inflate(R.layout.activity_size_manger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizeMangerBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing id is reported.
    int id;
    // id is assigned before each lookup, so when a break leaves this block it still holds the id
    // that was not found. For example, if addUser through defultLine exist but del does not, the
    // break happens with id equal to R.id.del and no later lookup runs.
    missingId: {
      id = R.id.addUser;
      ShapeRelativeLayout addUser = ViewBindings.findChildViewById(rootView, id);
      if (addUser == null) {
        break missingId;
      }

      id = R.id.addUserLine;
      LinearLayout addUserLine = ViewBindings.findChildViewById(rootView, id);
      if (addUserLine == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.defultLine;
      ConstraintLayout defultLine = ViewBindings.findChildViewById(rootView, id);
      if (defultLine == null) {
        break missingId;
      }

      id = R.id.del;
      ShapeTextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.noData;
      ConstraintLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then bound separately, so a failure inside
      // ActivityCommonToolbarBinding.bind surfaces before userImg and viewpage2 are checked.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.userImg;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.viewpage2;
      RecyclerView viewpage2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpage2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // raises ClassCastException here.
      return new ActivitySizeMangerBinding((LinearLayout) rootView, addUser, addUserLine, button,
          checkbox, defultLine, del, noData, recycle, binding_titleBar, userImg, viewpage2);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
