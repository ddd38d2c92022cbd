/*
 * Wraps layout_item_message in typed fields. bind looks up eight child views by id in a fixed
 * order: two ImageViews, a LinearLayout and five TextViews. It reuses the RelativeLayout root
 * itself as llTalkLayout. Both inflate overloads funnel into bind. The first id with no matching
 * view stops the lookups and raises a NullPointerException naming that id, so every public field
 * of a built instance is non-null.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrilin.zhenda.R;

public final class LayoutItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadPhoto;

  @NonNull
  public final ImageView ivSendingFail;

  @NonNull
  public final LinearLayout lastRl;

  /**
   * llTalkLayout refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final RelativeLayout llTalkLayout;

  @NonNull
  public final TextView redPoint;

  @NonNull
  public final TextView tvLatestMsg;

  @NonNull
  public final TextView tvSessionName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnreadNum;

  private LayoutItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeadPhoto,
      @NonNull ImageView ivSendingFail, @NonNull LinearLayout lastRl,
      @NonNull RelativeLayout llTalkLayout, @NonNull TextView redPoint,
      @NonNull TextView tvLatestMsg, @NonNull TextView tvSessionName, @NonNull TextView tvTime,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivHeadPhoto = ivHeadPhoto;
    this.ivSendingFail = ivSendingFail;
    this.lastRl = lastRl;
    this.llTalkLayout = llTalkLayout;
    this.redPoint = redPoint;
    this.tvLatestMsg = tvLatestMsg;
    this.tvSessionName = tvSessionName;
    this.tvTime = tvTime;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs. The parent only supplies layout parameters until addView runs below.
    View root = inflater.inflate(R.layout.layout_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. For example, if iv_head_photo exists but iv_sending_fail
    // does not, the break happens with id still set to R.id.iv_sending_fail, and only that name is
    // reported. Views later in the order are never checked in that case.
    missingId: {
      id = R.id.iv_head_photo;
      ImageView ivHeadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPhoto == null) {
        break missingId;
      }

      id = R.id.iv_sending_fail;
      ImageView ivSendingFail = ViewBindings.findChildViewById(rootView, id);
      if (ivSendingFail == null) {
        break missingId;
      }

      id = R.id.last_rl;
      LinearLayout lastRl = ViewBindings.findChildViewById(rootView, id);
      if (lastRl == null) {
        break missingId;
      }

      // There is no lookup here; the root is reused. This cast and the one in the return statement
      // both require a RelativeLayout root.
      RelativeLayout llTalkLayout = (RelativeLayout) rootView;

      id = R.id.red_point;
      TextView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.tv_latest_msg;
      TextView tvLatestMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestMsg == null) {
        break missingId;
      }

      id = R.id.tv_session_name;
      TextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unread_num;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      return new LayoutItemMessageBinding((RelativeLayout) rootView, ivHeadPhoto, ivSendingFail,
          lastRl, llTalkLayout, redPoint, tvLatestMsg, tvSessionName, tvTime, tvUnreadNum);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is unknown to the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
