/*
 * Holds typed references to the views of the activity_addbank layout, so callers reach them
 * without repeating id lookups. A caller either inflates the layout through an inflate method,
 * which passes the new tree to bind, or hands an already inflated tree to bind directly. bind
 * resolves each required view once, wraps the included title bar in its own
 * ActivityCommonToolbarBinding, and returns an immutable holder; if any view is absent it throws
 * rather than returning a partial binding.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivityAddbankBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to LinearLayout,
   * so a layout with another root type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addressSelect;

  @NonNull
  public final TextView bankAddress;

  @NonNull
  public final EditText bankAddressName;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView bankNameCode;

  @NonNull
  public final EditText bankNums;

  @NonNull
  public final TextView bankType;

  @NonNull
  public final ShapeButton btn;

  @NonNull
  public final CheckBox check;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so the toolbar's
   * children are reached through titleBar's own fields.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final EditText userName;

  private ActivityAddbankBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addressSelect, @NonNull TextView bankAddress,
      @NonNull EditText bankAddressName, @NonNull TextView bankName,
      @NonNull TextView bankNameCode, @NonNull EditText bankNums, @NonNull TextView bankType,
      @NonNull ShapeButton btn, @NonNull CheckBox check,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull EditText userName) {
    this.rootView = rootView;
    this.addressSelect = addressSelect;
    this.bankAddress = bankAddress;
    this.bankAddressName = bankAddressName;
    this.bankName = bankName;
    this.bankNameCode = bankNameCode;
    this.bankNums = bankNums;
    this.bankType = bankType;
    this.btn = btn;
    this.check = check;
    this.titleBar = titleBar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddbankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddbankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching always
    // happens separately below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_addbank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddbankBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order and id is set before each one, so a break leaves id holding the
    // first missing view; with bankName and userName both absent, bankName is the one reported.
    missingId: {
      id = R.id.addressSelect;
      RelativeLayout addressSelect = ViewBindings.findChildViewById(rootView, id);
      if (addressSelect == null) {
        break missingId;
      }

      id = R.id.bankAddress;
      TextView bankAddress = ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bankAddressName;
      EditText bankAddressName = ViewBindings.findChildViewById(rootView, id);
      if (bankAddressName == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bankNameCode;
      TextView bankNameCode = ViewBindings.findChildViewById(rootView, id);
      if (bankNameCode == null) {
        break missingId;
      }

      id = R.id.bankNums;
      EditText bankNums = ViewBindings.findChildViewById(rootView, id);
      if (bankNums == null) {
        break missingId;
      }

      id = R.id.bankType;
      TextView bankType = ViewBindings.findChildViewById(rootView, id);
      if (bankType == null) {
        break missingId;
      }

      id = R.id.btn;
      ShapeButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Built only after the included root is found and before userName is checked, so any
      // exception from ActivityCommonToolbarBinding.bind comes ahead of the userName lookup.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityAddbankBinding((LinearLayout) rootView, addressSelect, bankAddress,
          bankAddressName, bankName, bankNameCode, bankNums, bankType, btn, check, binding_titleBar,
          userName);
    }
    // Turns the numeric id left by the break into its resource name, so the message names the
    // missing view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
