/*
 * Holds typed references to the thirteen views with ids in activity_auto_start_tips, under a
 * ConstraintLayout root; the views are three nested ConstraintLayouts, three ImageViews and seven
 * TextViews. Construction takes one path: inflate inflates the layout and passes it to bind, which
 * looks up every view by id in a fixed order and throws on the first one it cannot find. A
 * returned binding therefore always has all thirteen fields set, and callers can use them without
 * null checks.
 */
package com.solretro.alarmlib.databinding;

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

import com.solretro.alarmlib.R;

public final class ActivityAutoStartTipsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the root of the layout must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAllowBackgroundRun;

  @NonNull
  public final ConstraintLayout clAllowStartSet;

  @NonNull
  public final ImageView imgNextOne;

  @NonNull
  public final ImageView imgNextTwo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final TextView tvAllowBackgroundRunTitle;

  @NonNull
  public final TextView tvAllowStartSetTitle;

  @NonNull
  public final TextView tvKeepAliveBgRunTips;

  @NonNull
  public final TextView tvKeepAliveBgSetTips;

  @NonNull
  public final TextView tvKeepPhoneType;

  @NonNull
  public final TextView tvKeepPhoneTypeMove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private: instances come only from bind, and only after every view has been found, so no field
   * is ever null.
   */
  private ActivityAutoStartTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAllowBackgroundRun, @NonNull ConstraintLayout clAllowStartSet,
      @NonNull ImageView imgNextOne, @NonNull ImageView imgNextTwo, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutTitle, @NonNull TextView tvAllowBackgroundRunTitle,
      @NonNull TextView tvAllowStartSetTitle, @NonNull TextView tvKeepAliveBgRunTips,
      @NonNull TextView tvKeepAliveBgSetTips, @NonNull TextView tvKeepPhoneType,
      @NonNull TextView tvKeepPhoneTypeMove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAllowBackgroundRun = clAllowBackgroundRun;
    this.clAllowStartSet = clAllowStartSet;
    this.imgNextOne = imgNextOne;
    this.imgNextTwo = imgNextTwo;
    this.ivBack = ivBack;
    this.layoutTitle = layoutTitle;
    this.tvAllowBackgroundRunTitle = tvAllowBackgroundRunTitle;
    this.tvAllowStartSetTitle = tvAllowStartSetTitle;
    this.tvKeepAliveBgRunTips = tvKeepAliveBgRunTips;
    this.tvKeepAliveBgSetTips = tvKeepAliveBgSetTips;
    this.tvKeepPhoneType = tvKeepPhoneType;
    this.tvKeepPhoneTypeMove = tvKeepPhoneTypeMove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoStartTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller attaches it, for example as an activity's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoStartTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params; attaching is
    // done separately just below.
    View root = inflater.inflate(R.layout.activity_auto_start_tips, parent, false);
    // parent must be non-null when attachToParent is true; it is nullable only for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view that was inflated elsewhere from this layout, as long as the view passed
   * in is the layout's root, since it is cast to ConstraintLayout.
   */
  @NonNull
  public static ActivityAutoStartTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception below. Because id
    // is assigned before each search, it still holds the id of the view that was not found.
    missingId: {
      // Lookups run in declaration order, from cl_allow_background_run to tv_title. A layout
      // missing several ids reports only the one that comes first in this order.
      id = R.id.cl_allow_background_run;
      ConstraintLayout clAllowBackgroundRun = ViewBindings.findChildViewById(rootView, id);
      if (clAllowBackgroundRun == null) {
        break missingId;
      }

      id = R.id.cl_allow_start_set;
      ConstraintLayout clAllowStartSet = ViewBindings.findChildViewById(rootView, id);
      if (clAllowStartSet == null) {
        break missingId;
      }

      id = R.id.img_next_one;
      ImageView imgNextOne = ViewBindings.findChildViewById(rootView, id);
      if (imgNextOne == null) {
        break missingId;
      }

      id = R.id.img_next_two;
      ImageView imgNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgNextTwo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Nested ConstraintLayouts are found by the same search through the root's descendants as
      // plain views, so layout_title is checked like any other id.
      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_allow_background_run_title;
      TextView tvAllowBackgroundRunTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowBackgroundRunTitle == null) {
        break missingId;
      }

      id = R.id.tv_allow_start_set_title;
      TextView tvAllowStartSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowStartSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_keep_alive_bg_run_tips;
      TextView tvKeepAliveBgRunTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAliveBgRunTips == null) {
        break missingId;
      }

      id = R.id.tv_keep_alive_bg_set_tips;
      TextView tvKeepAliveBgSetTips = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepAliveBgSetTips == null) {
        break missingId;
      }

      id = R.id.tv_keep_phone_type;
      TextView tvKeepPhoneType = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepPhoneType == null) {
        break missingId;
      }

      id = R.id.tv_keep_phone_type_move;
      TextView tvKeepPhoneTypeMove = ViewBindings.findChildViewById(rootView, id);
      if (tvKeepPhoneTypeMove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the constructor arguments follow the
      // same order as the fields.
      return new ActivityAutoStartTipsBinding((ConstraintLayout) rootView, clAllowBackgroundRun,
          clAllowStartSet, imgNextOne, imgNextTwo, ivBack, layoutTitle, tvAllowBackgroundRunTitle,
          tvAllowStartSetTitle, tvKeepAliveBgRunTips, tvKeepAliveBgSetTips, tvKeepPhoneType,
          tvKeepPhoneTypeMove, tvTitle);
    }
    // For example, if img_next_two is missing, the first three lookups succeed, id holds
    // R.id.img_next_two, and getResourceName gives a name ending in id/img_next_two, which is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
