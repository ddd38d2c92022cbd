/*
 * Binds one address item layout to typed fields: five TextViews and a CheckBox under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass it to bind, and a
 * caller can also pass an inflated item root to bind directly. bind requires all six ids and
 * checks them in order. The first one absent raises a NullPointerException naming its resource, so
 * a returned binding always has every field set.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Declared as CheckBox, so the view with this id in the layout must be a CheckBox or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView edit;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final TextView name;

  /**
   * Private; bind passes the six views in the same order it looks them up.
   */
  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull CheckBox checkbox, @NonNull TextView del, @NonNull TextView edit,
      @NonNull TextView mobile, @NonNull TextView name) {
    this.rootView = rootView;
    this.address = address;
    this.checkbox = checkbox;
    this.del = del;
    this.edit = edit;
    this.mobile = mobile;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; addView below does the
    // attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss: with address found but checkbox absent, id equals
      // R.id.checkbox at the break, and del, edit, mobile and name are not looked up.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires the item layout's root to be a ConstraintLayout for the cast to succeed.
      return new ItemAddressBinding((ConstraintLayout) rootView, address, checkbox, del, edit,
          mobile, name);
    }
    // Only reached after a break, with id naming the missing view, whose resource name becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
