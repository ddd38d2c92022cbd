/*
 * Holds the evaluate screen's views as final fields: the LinearLayout bottomLine, a RecyclerView,
 * a ShapeButton and an included toolbar wrapped in its own binding. inflate builds the tree from
 * R.layout.activity_evaluate and passes it to bind. bind resolves the four children in a fixed
 * order and fails fast on the first one absent from the layout.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final ShapeButton registerBtn;

  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  private ActivityEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull RecyclerView recycle,
      @NonNull ShapeButton registerBtn, @NonNull ActivityCommonToolbarBinding titleBar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.recycle = recycle;
    this.registerBtn = registerBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the parent's layout params, and the caller's attach choice is
    // carried out by the addView call that follows.
    View root = inflater.inflate(R.layout.activity_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every null check jump to one shared error path, and the id assigned
    // last is the one reported. For example, with bottomLine and recycle present but register_btn
    // absent, the message ends in id/register_btn and titleBar is never searched.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.register_btn;
      ShapeButton registerBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its view is handed to
      // ActivityCommonToolbarBinding.bind to get a nested binding rather than being stored as a
      // plain View.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      return new ActivityEvaluateBinding((LinearLayout) rootView, bottomLine, recycle, registerBtn,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
