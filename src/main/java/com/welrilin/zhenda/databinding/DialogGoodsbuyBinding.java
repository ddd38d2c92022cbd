/*
 * Gives typed access to the twelve child views of the dialog_goodsbuy layout, among them two
 * PriceView widgets, the add and cut ShapeRelativeLayouts and the recycleSpec list. A binding
 * comes from inflate, which builds the tree and passes it to bind, or from bind on a tree already
 * inflated. bind resolves every child before constructing, so a returned instance never holds a
 * null field. getRoot hands back the ConstraintLayout root to set as dialog content.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeRelativeLayout;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.PriceView;

public final class DialogGoodsbuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeRelativeLayout add;

  @NonNull
  public final ImageView close;

  @NonNull
  public final PriceView couponPriceView;

  @NonNull
  public final ShapeLinearLayout couponPriceViewLine;

  @NonNull
  public final ShapeRelativeLayout cut;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView inventory;

  @NonNull
  public final TextView nums;

  @NonNull
  public final PriceView priceView;

  @NonNull
  public final RecyclerView recycleSpec;

  @NonNull
  public final TextView size;

  @NonNull
  public final ShapeButton submit;

  /**
   * Only bind calls this private constructor, passing views already checked for null. Argument
   * order must match that call, because several parameters share a type: add and cut, close and
   * img, couponPriceView and priceView, and the three TextViews. Swapping two of these would still
   * compile but bind the wrong view.
   */
  private DialogGoodsbuyBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeRelativeLayout add,
      @NonNull ImageView close, @NonNull PriceView couponPriceView,
      @NonNull ShapeLinearLayout couponPriceViewLine, @NonNull ShapeRelativeLayout cut,
      @NonNull ImageView img, @NonNull TextView inventory, @NonNull TextView nums,
      @NonNull PriceView priceView, @NonNull RecyclerView recycleSpec, @NonNull TextView size,
      @NonNull ShapeButton submit) {
    this.rootView = rootView;
    this.add = add;
    this.close = close;
    this.couponPriceView = couponPriceView;
    this.couponPriceViewLine = couponPriceViewLine;
    this.cut = cut;
    this.img = img;
    this.inventory = inventory;
    this.nums = nums;
    this.priceView = priceView;
    this.recycleSpec = recycleSpec;
    this.size = size;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodsbuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root's layout_ attributes yield no layout
    // params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodsbuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView below attaches it only on request. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_goodsbuy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodsbuyBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id runs before its lookup, so a break exits with id on the view that
    // failed. For example, if everything through nums is found but priceView is absent, id stays
    // R.id.priceView and the exception names it. recycleSpec, size and submit are then never
    // searched.
    missingId: {
      id = R.id.add;
      ShapeRelativeLayout add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.couponPriceView;
      // The lookup's generic result is cast on assignment. If the layout declares a different view
      // class under this id, a ClassCastException is thrown instead of the missing-view exception.
      PriceView couponPriceView = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceView == null) {
        break missingId;
      }

      id = R.id.couponPriceViewLine;
      ShapeLinearLayout couponPriceViewLine = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceViewLine == null) {
        break missingId;
      }

      id = R.id.cut;
      ShapeRelativeLayout cut = ViewBindings.findChildViewById(rootView, id);
      if (cut == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.inventory;
      TextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.nums;
      TextView nums = ViewBindings.findChildViewById(rootView, id);
      if (nums == null) {
        break missingId;
      }

      id = R.id.priceView;
      PriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.recycleSpec;
      RecyclerView recycleSpec = ViewBindings.findChildViewById(rootView, id);
      if (recycleSpec == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.submit;
      ShapeButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown after every child was already found.
      return new DialogGoodsbuyBinding((ConstraintLayout) rootView, add, close, couponPriceView,
          couponPriceViewLine, cut, img, inventory, nums, priceView, recycleSpec, size, submit);
    }
    // Reached only through a break, so id always holds a lookup that returned null. Its resource
    // name makes the message identify the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
