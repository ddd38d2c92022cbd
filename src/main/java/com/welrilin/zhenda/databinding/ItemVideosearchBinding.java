/*
 * Holds one inflated item_videosearch tree: a ConstraintLayout root and eleven required descendant
 * views in final fields, among them an EmptyVideo player and an ExpandableTextView. inflate builds
 * the tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind resolves each child by id in a fixed order. If any is missing it throws a
 * NullPointerException naming that id, so a returned binding always has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.welrilin.zhenda.R;
import com.welrilin.zhenda.ui.view.video.EmptyVideo;

/**
 * Immutable after construction. All fields are final and assigned only in the private constructor,
 * which bind reaches after every lookup succeeds.
 */
public final class ItemVideosearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView collectNums;

  @NonNull
  public final ImageView commentImg;

  @NonNull
  public final TextView commentNums;

  @NonNull
  public final ExpandableTextView content;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  /**
   * Looked up under the id video_item_player. The result is cast to EmptyVideo, so a player of
   * another class under that id throws ClassCastException.
   */
  @NonNull
  public final EmptyVideo videoItemPlayer;

  /**
   * Typed as plain View, so any widget class under view2 is accepted. Only its presence is
   * checked.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final ImageView zanImg;

  @NonNull
  public final TextView zanNums;

  private ItemVideosearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView collectImg, @NonNull TextView collectNums, @NonNull ImageView commentImg,
      @NonNull TextView commentNums, @NonNull ExpandableTextView content, @NonNull ImageView share,
      @NonNull TextView title, @NonNull EmptyVideo videoItemPlayer, @NonNull View view2,
      @NonNull ImageView zanImg, @NonNull TextView zanNums) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.collectNums = collectNums;
    this.commentImg = commentImg;
    this.commentNums = commentNums;
    this.content = content;
    this.share = share;
    this.title = title;
    this.videoItemPlayer = videoItemPlayer;
    this.view2 = view2;
    this.zanImg = zanImg;
    this.zanNums = zanNums;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the call returns the layout root. The parent, if given,
    // only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.item_videosearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosearchBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported below.
    int id;
    // The id is set before each lookup, so a break leaves it holding the first id that was not
    // found. The order is collectImg, collectNums, commentImg, commentNums, content, share, title,
    // video_item_player, view2, zanImg, zanNums.
    missingId: {
      id = R.id.collectImg;
      ImageView collectImg = ViewBindings.findChildViewById(rootView, id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.collectNums;
      TextView collectNums = ViewBindings.findChildViewById(rootView, id);
      if (collectNums == null) {
        break missingId;
      }

      id = R.id.commentImg;
      ImageView commentImg = ViewBindings.findChildViewById(rootView, id);
      if (commentImg == null) {
        break missingId;
      }

      id = R.id.commentNums;
      TextView commentNums = ViewBindings.findChildViewById(rootView, id);
      if (commentNums == null) {
        break missingId;
      }

      id = R.id.content;
      // findChildViewById's result is cast to ExpandableTextView on assignment. A plain TextView
      // under content throws ClassCastException rather than breaking out.
      ExpandableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video_item_player;
      EmptyVideo videoItemPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemPlayer == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.zanImg;
      ImageView zanImg = ViewBindings.findChildViewById(rootView, id);
      if (zanImg == null) {
        break missingId;
      }

      id = R.id.zanNums;
      TextView zanNums = ViewBindings.findChildViewById(rootView, id);
      if (zanNums == null) {
        break missingId;
      }

      // All eleven children are non-null here. The root cast is the only remaining check, and it
      // throws if the bound view is not a ConstraintLayout.
      return new ItemVideosearchBinding((ConstraintLayout) rootView, collectImg, collectNums,
          commentImg, commentNums, content, share, title, videoItemPlayer, view2, zanImg, zanNums);
    }
    // getResourceName gives the package:type/entry form of the id. For example, a layout lacking
    // view2 is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull result. A layout that drifted from this binding fails at bind
    // time, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
