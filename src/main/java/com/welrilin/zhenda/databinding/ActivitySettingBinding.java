/*
 * Turns the settings screen's layout into an object holding typed references to its views,
 * including a nested binding for its shared toolbar. inflate builds the tree from the
 * activity_setting layout, optionally attaches it to a parent, and passes it to bind. bind
 * resolves every required child by id in a fixed order, wraps the titleBar view in
 * ActivityCommonToolbarBinding, and constructs the holder around a root that must be a
 * ConstraintLayout. If an id cannot be found, bind stops at the first one and throws a
 * NullPointerException carrying its resource name.
 */
package com.welrilin.zhenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.shape.ShapeButton;
import com.welrilin.zhenda.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout aboutUs;

  @NonNull
  public final RelativeLayout agreeP;

  @NonNull
  public final RelativeLayout agreeU;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView cache;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final RelativeLayout clearCacheLine;

  @NonNull
  public final ShapeButton logout;

  @NonNull
  public final RelativeLayout modifyPwd;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLine;

  @NonNull
  public final RelativeLayout resetPwd;

  /**
   * Holds the nested toolbar binding rather than the toolbar view, so its child views are reached
   * through this object.
   */
  @NonNull
  public final ActivityCommonToolbarBinding titleBar;

  @NonNull
  public final CheckBox tuijiancheckbox;

  @NonNull
  public final TextView useId;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout zhuxiao;

  /**
   * Only bind calls this private constructor, and only once all of its lookups have returned
   * non-null views.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout aboutUs, @NonNull RelativeLayout agreeP,
      @NonNull RelativeLayout agreeU, @NonNull ImageView avatar, @NonNull TextView cache,
      @NonNull CheckBox checkbox, @NonNull RelativeLayout clearCacheLine,
      @NonNull ShapeButton logout, @NonNull RelativeLayout modifyPwd, @NonNull TextView name,
      @NonNull ConstraintLayout nameLine, @NonNull RelativeLayout resetPwd,
      @NonNull ActivityCommonToolbarBinding titleBar, @NonNull CheckBox tuijiancheckbox,
      @NonNull TextView useId, @NonNull TextView version, @NonNull RelativeLayout zhuxiao) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.agreeP = agreeP;
    this.agreeU = agreeU;
    this.avatar = avatar;
    this.cache = cache;
    this.checkbox = checkbox;
    this.clearCacheLine = clearCacheLine;
    this.logout = logout;
    this.modifyPwd = modifyPwd;
    this.name = name;
    this.nameLine = nameLine;
    this.resetPwd = resetPwd;
    this.titleBar = titleBar;
    this.tuijiancheckbox = tuijiancheckbox;
    this.useId = useId;
    this.version = version;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching; the result is not yet in
   * any view hierarchy.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing the parent to the inflater with attachToRoot false lets it create matching layout
    // params while leaving the add to the next step; attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so when any check breaks out of the labeled block it
    // still holds the id that failed; e.g. if aboutUs and agreeP are present but agreeU is absent,
    // the error names agreeU and nothing after it is searched.
    missingId: {
      id = R.id.aboutUs;
      // Returns null when no view under rootView has this id, which is what triggers the break; a
      // view of an unexpected class throws ClassCastException on assignment instead.
      RelativeLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.agreeP;
      RelativeLayout agreeP = ViewBindings.findChildViewById(rootView, id);
      if (agreeP == null) {
        break missingId;
      }

      id = R.id.agreeU;
      RelativeLayout agreeU = ViewBindings.findChildViewById(rootView, id);
      if (agreeU == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cache;
      TextView cache = ViewBindings.findChildViewById(rootView, id);
      if (cache == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.clearCacheLine;
      RelativeLayout clearCacheLine = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheLine == null) {
        break missingId;
      }

      id = R.id.logout;
      ShapeButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.modifyPwd;
      RelativeLayout modifyPwd = ViewBindings.findChildViewById(rootView, id);
      if (modifyPwd == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLine;
      ConstraintLayout nameLine = ViewBindings.findChildViewById(rootView, id);
      if (nameLine == null) {
        break missingId;
      }

      id = R.id.resetPwd;
      RelativeLayout resetPwd = ViewBindings.findChildViewById(rootView, id);
      if (resetPwd == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // Found as a plain View, because only the id is checked here; its children are resolved by
      // ActivityCommonToolbarBinding.bind below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches what it
      // throws, so a problem inside the toolbar surfaces even when later views are also missing.
      ActivityCommonToolbarBinding binding_titleBar = ActivityCommonToolbarBinding.bind(titleBar);

      id = R.id.tuijiancheckbox;
      CheckBox tuijiancheckbox = ViewBindings.findChildViewById(rootView, id);
      if (tuijiancheckbox == null) {
        break missingId;
      }

      id = R.id.useId;
      TextView useId = ViewBindings.findChildViewById(rootView, id);
      if (useId == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      RelativeLayout zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout fails the
      // cast with ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, aboutUs, agreeP, agreeU,
          avatar, cache, checkbox, clearCacheLine, logout, modifyPwd, name, nameLine, resetPwd,
          binding_titleBar, tuijiancheckbox, useId, version, zhuxiao);
    }
    // Turns the numeric id into a name such as "com.welrilin.zhenda:id/zhuxiao", so the message
    // points at a layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, which is what callers of bind and inflate receive for a
    // layout lacking a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
