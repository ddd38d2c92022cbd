/*
 * Gives typed access to the views of the platform-intervention form: two text inputs, two lists,
 * two labels, a submit button, a bottom bar and an included toolbar. The inflate overloads inflate
 * R.layout.activity_platform_intervention and feed the root to bind, which can also be used on a
 * tree inflated elsewhere. bind looks up all nine children in a fixed order and returns an
 * instance only when every one is present; otherwise it throws naming the first that is absent.
 * Each field is final and set once by the private constructor.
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

public final class ActivityPlatformInterventionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final RecyclerView recycle;

  /**
   * A second list, separate from recycle; both must exist for bind to succeed.
   */
  @NonNull
  public final RecyclerView recycleGoods;

  @NonNull
  public final TextView shouType;

  @NonNull
  public final ShapeButton submit;

  /**
   * Kept as the toolbar's binding type, built from the titleBar view inside bind.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final TextView tuiType;

  private ActivityPlatformInterventionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull EditText editContent,
      @NonNull EditText editMobile, @NonNull RecyclerView recycle,
      @NonNull RecyclerView recycleGoods, @NonNull TextView shouType,
      @NonNull ShapeButton submit, @NonNull ActivityCommonToolbarBinding titleBar,
      @NonNull TextView tuiType) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.editContent = editContent;
    this.editMobile = editMobile;
    this.recycle = recycle;
    this.recycleGoods = recycleGoods;
    this.shouType = shouType;
    this.submit = submit;
    this.titleBar = titleBar;
    this.tuiType = tuiType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformInterventionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformInterventionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params because attachToRoot is false. The explicit
    // addView keeps the returned root equal to the layout root. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_platform_intervention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformInterventionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editMobile;
      EditText editMobile = ViewBindings.findChildViewById(rootView, id);
      if (editMobile == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycleGoods;
      RecyclerView recycleGoods = ViewBindings.findChildViewById(rootView, id);
      if (recycleGoods == null) {
        break missingId;
      }

      id = R.id.shouType;
      TextView shouType = ViewBindings.findChildViewById(rootView, id);
      if (shouType == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The toolbar binding is built before tuiType is checked. If tuiType turns out to be
      // missing, this binding is simply dropped when the exception is thrown.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.tuiType;
      TextView tuiType = ViewBindings.findChildViewById(rootView, id);
      if (tuiType == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new ActivityPlatformInterventionBinding((ConstraintLayout) rootView, bottomLine,
          editContent, editMobile, recycle, recycleGoods, shouType, submit, binding_titleBar,
          tuiType);
    }
    // id still holds the failed lookup's ID. For example, if editMobile is absent, bottomLine and
    // editContent were found, id is R.id.editMobile, and the message ends with a name such as
    // package:id/editMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
