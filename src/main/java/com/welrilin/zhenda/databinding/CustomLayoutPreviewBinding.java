/*
 * Wraps the custom_layout_preview layout as typed fields: a HackyViewPager, an indicator text
 * view, previous and next images, close and download images, a show-origin button, two FrameLayout
 * containers and two ConstraintLayout controller groups under a ConstraintLayout root. inflate
 * builds the tree and hands the root to bind. bind resolves the children in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The root is stored twice, once
 * for getRoot and once as the public rootView field.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cc.shinichi.library.view.HackyViewPager;

import com.welrilin.zhenda.R;

public final class CustomLayoutPreviewBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore leaves the name rootView free for the public field,
   * which matches the id the layout gives its root.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnShowOrigin;

  @NonNull
  public final ConstraintLayout consBottomController;

  @NonNull
  public final ConstraintLayout consControllerOverlay;

  @NonNull
  public final FrameLayout fmCenterProgressContainer;

  @NonNull
  public final FrameLayout fmImageShowOriginContainer;

  @NonNull
  public final AppCompatImageView imgCloseButton;

  @NonNull
  public final AppCompatImageView imgDownload;

  @NonNull
  public final ImageView last;

  @NonNull
  public final ImageView next;

  /**
   * Same object as rootView_; bind fills it by casting the root, since the root carries this id.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Receives the root twice: first as rootView_ for getRoot, then as rootView for the id-named
   * field. The argument order in bind must keep that pairing.
   */
  private CustomLayoutPreviewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnShowOrigin, @NonNull ConstraintLayout consBottomController,
      @NonNull ConstraintLayout consControllerOverlay,
      @NonNull FrameLayout fmCenterProgressContainer,
      @NonNull FrameLayout fmImageShowOriginContainer,
      @NonNull AppCompatImageView imgCloseButton, @NonNull AppCompatImageView imgDownload,
      @NonNull ImageView last, @NonNull ImageView next, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndicator, @NonNull HackyViewPager viewPager) {
    this.rootView_ = rootView_;
    this.btnShowOrigin = btnShowOrigin;
    this.consBottomController = consBottomController;
    this.consControllerOverlay = consControllerOverlay;
    this.fmCenterProgressContainer = fmCenterProgressContainer;
    this.fmImageShowOriginContainer = fmImageShowOriginContainer;
    this.imgCloseButton = imgCloseButton;
    this.imgDownload = imgDownload;
    this.last = last;
    this.next = next;
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still gives the root layout params from parent.
    // The manual addView below runs only when attachToParent is true, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.custom_layout_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutPreviewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Before each search id is set to that view's id, so a break exits with the failing id still
    // held. For example, if every view up to imgCloseButton is found but img_download is not, id
    // is R.id.img_download at the break, the error names it, and last, next, tv_indicator and
    // viewPager are never searched.
    missingId: {
      id = R.id.btn_show_origin;
      Button btnShowOrigin = ViewBindings.findChildViewById(rootView, id);
      if (btnShowOrigin == null) {
        break missingId;
      }

      id = R.id.consBottomController;
      ConstraintLayout consBottomController = ViewBindings.findChildViewById(rootView, id);
      if (consBottomController == null) {
        break missingId;
      }

      id = R.id.consControllerOverlay;
      ConstraintLayout consControllerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (consControllerOverlay == null) {
        break missingId;
      }

      id = R.id.fm_center_progress_container;
      FrameLayout fmCenterProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmCenterProgressContainer == null) {
        break missingId;
      }

      id = R.id.fm_image_show_origin_container;
      FrameLayout fmImageShowOriginContainer = ViewBindings.findChildViewById(rootView, id);
      if (fmImageShowOriginContainer == null) {
        break missingId;
      }

      id = R.id.imgCloseButton;
      AppCompatImageView imgCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseButton == null) {
        break missingId;
      }

      id = R.id.img_download;
      AppCompatImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // No lookup for the root's own id: the root is cast and reused. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_indicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast root goes first as rootView_ and rootLayout goes later as rootView; both refer to
      // the same view.
      return new CustomLayoutPreviewBinding((ConstraintLayout) rootView, btnShowOrigin,
          consBottomController, consControllerOverlay, fmCenterProgressContainer,
          fmImageShowOriginContainer, imgCloseButton, imgDownload, last, next, rootLayout,
          tvIndicator, viewPager);
    }
    // getResourceName expands the saved id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
