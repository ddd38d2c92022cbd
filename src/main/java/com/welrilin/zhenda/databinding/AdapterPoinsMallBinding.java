/*
 * Wraps the adapter_poins_mall layout, an image and two text views under a LinearLayout root, as
 * typed fields. The inflate overloads create the view tree and pass its root to bind. bind finds
 * the three children in order and either returns the holder or throws a NullPointerException
 * naming the first id it could not find.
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

import com.welrilin.zhenda.R;

public final class AdapterPoinsMallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPoins;

  private AdapterPoinsMallBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView title, @NonNull TextView tvPoins) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.tvPoins = tvPoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPoinsMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPoinsMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still sizes the root with the parent's layout
    // params. addView runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_poins_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPoinsMallBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup first stores its id in id, so a break lands on the error path with that exact
    // id. For example, a missing tv_poins leaves id equal to R.id.tv_poins.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_poins;
      TextView tvPoins = ViewBindings.findChildViewById(rootView, id);
      if (tvPoins == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException
      // here.
      return new AdapterPoinsMallBinding((LinearLayout) rootView, img, title, tvPoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
