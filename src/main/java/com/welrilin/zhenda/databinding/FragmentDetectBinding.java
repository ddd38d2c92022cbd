/*
 * Binds the fragment_detect layout: a ConstraintLayout root and 27 public final references to
 * child views of mixed types. These include Buttons, TextViews, ImageViews, an EditText, a
 * RecyclerView, a NestedScrollView, a HorizontalScrollView and a SmartRefreshLayout. Callers
 * obtain it through inflate, which builds the tree and defers to bind, or by calling bind directly
 * on an existing root. bind resolves all 27 ids in the order the fields are declared and
 * constructs the binding only if every one is found; the first absent id aborts with an exception
 * naming it. The fields never change afterwards, so they keep pointing at that one tree.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrilin.zhenda.R;

public final class FragmentDetectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiAgree;

  @NonNull
  public final ImageView aimodelImage;

  @NonNull
  public final Button btnClearSelected;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView fenshenIcon;

  @NonNull
  public final FrameLayout goodsContainer;

  @NonNull
  public final NestedScrollView goodsSection;

  /**
   * The fields with 1 and 2 suffixes are separate ids. Each is looked up and required on its own,
   * so both members of a pair must exist.
   */
  @NonNull
  public final ImageView imgSelected1;

  @NonNull
  public final ImageView imgSelected2;

  @NonNull
  public final FrameLayout leftContainer;

  @NonNull
  public final Button modelButton;

  @NonNull
  public final RelativeLayout modelSection;

  @NonNull
  public final LinearLayout overlayTrying;

  @NonNull
  public final Button photoButton;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView saveshare;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout sectionSelected1;

  @NonNull
  public final LinearLayout sectionSelected2;

  @NonNull
  public final LinearLayout selectedItemsContainer;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must declare that class, or a
   * subclass, for this id.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final LinearLayout specContainer;

  @NonNull
  public final HorizontalScrollView specHorizontalScroll;

  @NonNull
  public final TextView tvSelectedPrice1;

  @NonNull
  public final TextView tvSelectedPrice2;

  @NonNull
  public final TextView xinggeIcon;

  /**
   * Takes every view already resolved and non-null. It is private, so bind is the only caller and
   * the only place that enforces the non-null contract the annotations declare.
   */
  private FragmentDetectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aiAgree,
      @NonNull ImageView aimodelImage, @NonNull Button btnClearSelected, @NonNull ImageView close,
      @NonNull TextView fenshenIcon, @NonNull FrameLayout goodsContainer,
      @NonNull NestedScrollView goodsSection, @NonNull ImageView imgSelected1,
      @NonNull ImageView imgSelected2, @NonNull FrameLayout leftContainer,
      @NonNull Button modelButton, @NonNull RelativeLayout modelSection,
      @NonNull LinearLayout overlayTrying, @NonNull Button photoButton,
      @NonNull RecyclerView recycle, @NonNull TextView saveshare, @NonNull EditText searchBox,
      @NonNull ImageView searchButton, @NonNull LinearLayout sectionSelected1,
      @NonNull LinearLayout sectionSelected2, @NonNull LinearLayout selectedItemsContainer,
      @NonNull SmartRefreshLayout smart, @NonNull LinearLayout specContainer,
      @NonNull HorizontalScrollView specHorizontalScroll, @NonNull TextView tvSelectedPrice1,
      @NonNull TextView tvSelectedPrice2, @NonNull TextView xinggeIcon) {
    this.rootView = rootView;
    this.aiAgree = aiAgree;
    this.aimodelImage = aimodelImage;
    this.btnClearSelected = btnClearSelected;
    this.close = close;
    this.fenshenIcon = fenshenIcon;
    this.goodsContainer = goodsContainer;
    this.goodsSection = goodsSection;
    this.imgSelected1 = imgSelected1;
    this.imgSelected2 = imgSelected2;
    this.leftContainer = leftContainer;
    this.modelButton = modelButton;
    this.modelSection = modelSection;
    this.overlayTrying = overlayTrying;
    this.photoButton = photoButton;
    this.recycle = recycle;
    this.saveshare = saveshare;
    this.searchBox = searchBox;
    this.searchButton = searchButton;
    this.sectionSelected1 = sectionSelected1;
    this.sectionSelected2 = sectionSelected2;
    this.selectedItemsContainer = selectedItemsContainer;
    this.smart = smart;
    this.specContainer = specContainer;
    this.specHorizontalScroll = specHorizontalScroll;
    this.tvSelectedPrice1 = tvSelectedPrice1;
    this.tvSelectedPrice2 = tvSelectedPrice2;
    this.xinggeIcon = xinggeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to supply layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated tree always passes through bind, so a layout lacking any of the 27 ids fails
    // here at inflation time rather than later, on first use of a field.
    View root = inflater.inflate(R.layout.fragment_detect, parent, false);
    if (attachToParent) {
      // Attaches only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetectBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup that returns null jumps past the return to the throw below, with
    // id still set to the id that failed.
    missingId: {
      id = R.id.aiAgree;
      // findChildViewById takes its return type from the target variable. A view with id aiAgree
      // that is not a TextView therefore throws ClassCastException here instead of breaking out.
      TextView aiAgree = ViewBindings.findChildViewById(rootView, id);
      if (aiAgree == null) {
        break missingId;
      }

      id = R.id.aimodelImage;
      ImageView aimodelImage = ViewBindings.findChildViewById(rootView, id);
      if (aimodelImage == null) {
        break missingId;
      }

      id = R.id.btnClearSelected;
      Button btnClearSelected = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelected == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fenshenIcon;
      TextView fenshenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fenshenIcon == null) {
        break missingId;
      }

      id = R.id.goodsContainer;
      FrameLayout goodsContainer = ViewBindings.findChildViewById(rootView, id);
      if (goodsContainer == null) {
        break missingId;
      }

      id = R.id.goodsSection;
      // Needs the androidx NestedScrollView class for this id. A plain platform ScrollView is not
      // a NestedScrollView and would fail the implicit cast.
      NestedScrollView goodsSection = ViewBindings.findChildViewById(rootView, id);
      if (goodsSection == null) {
        break missingId;
      }

      id = R.id.imgSelected1;
      ImageView imgSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected1 == null) {
        break missingId;
      }

      id = R.id.imgSelected2;
      ImageView imgSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected2 == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.modelButton;
      Button modelButton = ViewBindings.findChildViewById(rootView, id);
      if (modelButton == null) {
        break missingId;
      }

      id = R.id.modelSection;
      RelativeLayout modelSection = ViewBindings.findChildViewById(rootView, id);
      if (modelSection == null) {
        break missingId;
      }

      id = R.id.overlayTrying;
      LinearLayout overlayTrying = ViewBindings.findChildViewById(rootView, id);
      if (overlayTrying == null) {
        break missingId;
      }

      id = R.id.photoButton;
      Button photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.recycle;
      // recycle must be a RecyclerView or a subclass. This binding only holds the reference and
      // sets no adapter or layout manager.
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.saveshare;
      TextView saveshare = ViewBindings.findChildViewById(rootView, id);
      if (saveshare == null) {
        break missingId;
      }

      id = R.id.searchBox;
      // Must be an EditText; subclasses such as AppCompatEditText also satisfy the cast.
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.searchButton;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.sectionSelected1;
      LinearLayout sectionSelected1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionSelected1 == null) {
        break missingId;
      }

      id = R.id.sectionSelected2;
      LinearLayout sectionSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionSelected2 == null) {
        break missingId;
      }

      id = R.id.selectedItemsContainer;
      LinearLayout selectedItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemsContainer == null) {
        break missingId;
      }

      id = R.id.smart;
      // The SmartRefreshLayout lookup is as strict as the others: a missing smart id stops binding
      // even though every earlier view was found.
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.specContainer;
      LinearLayout specContainer = ViewBindings.findChildViewById(rootView, id);
      if (specContainer == null) {
        break missingId;
      }

      id = R.id.specHorizontalScroll;
      // Any HorizontalScrollView with this id passes, since the type check comes only from the
      // declared variable type.
      HorizontalScrollView specHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (specHorizontalScroll == null) {
        break missingId;
      }

      id = R.id.tvSelectedPrice1;
      TextView tvSelectedPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrice1 == null) {
        break missingId;
      }

      id = R.id.tvSelectedPrice2;
      TextView tvSelectedPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPrice2 == null) {
        break missingId;
      }

      id = R.id.xinggeIcon;
      TextView xinggeIcon = ViewBindings.findChildViewById(rootView, id);
      if (xinggeIcon == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. Many parameters share a type, so the compiler
      // accepts a swapped pair, and argument order must be kept matched to the constructor's
      // parameter list by hand. The root must also be a ConstraintLayout.
      return new FragmentDetectBinding((ConstraintLayout) rootView, aiAgree, aimodelImage,
          btnClearSelected, close, fenshenIcon, goodsContainer, goodsSection, imgSelected1,
          imgSelected2, leftContainer, modelButton, modelSection, overlayTrying, photoButton,
          recycle, saveshare, searchBox, searchButton, sectionSelected1, sectionSelected2,
          selectedItemsContainer, smart, specContainer, specHorizontalScroll, tvSelectedPrice1,
          tvSelectedPrice2, xinggeIcon);
    }
    // Example: if sectionSelected2 is absent, id was last set to R.id.sectionSelected2, so the
    // message ends in id/sectionSelected2 even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
