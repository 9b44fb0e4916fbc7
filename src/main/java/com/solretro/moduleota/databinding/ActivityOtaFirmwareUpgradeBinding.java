/*
 * Inflates or wraps the activity_ota_firmware_upgrade layout and holds its root ConstraintLayout
 * and thirteen child views in final fields. The inflate overloads delegate to bind, which resolves
 * each child by id in declaration order. bind builds the object through the private constructor
 * only if every child is present, and otherwise throws a NullPointerException naming the first
 * missing id. After construction the fields never change; callers use getRoot and the fields
 * directly.
 */
package com.solretro.moduleota.databinding;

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

import com.solretro.moduleota.R;
import com.solretro.ota.ui.view.OtaCircleScaleProgressView;

public final class ActivityOtaFirmwareUpgradeBinding implements ViewBinding {
  /**
   * Same object getRoot hands out; it comes from the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are filled only from lookups bind has checked for null, so none of them can
   * be null on a constructed instance.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOtaLogo;

  @NonNull
  public final ConstraintLayout layoutNewVersion;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvCurrentVersionCode;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvNewVersionCode;

  @NonNull
  public final TextView tvNewVersionContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeTips;

  @NonNull
  public final View viewBottom;

  /**
   * The layout's view_progress must be an OtaCircleScaleProgressView or subclass; a different
   * class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final OtaCircleScaleProgressView viewProgress;

  /**
   * Only bind calls this, once per bind call, so each bind yields a new binding object even for
   * the same root view.
   */
  private ActivityOtaFirmwareUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView imgBack, @NonNull ImageView imgOtaLogo,
      @NonNull ConstraintLayout layoutNewVersion, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvCurrentVersionCode, @NonNull TextView tvNewVersion,
      @NonNull TextView tvNewVersionCode, @NonNull TextView tvNewVersionContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgradeTips, @NonNull View viewBottom,
      @NonNull OtaCircleScaleProgressView viewProgress) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgBack = imgBack;
    this.imgOtaLogo = imgOtaLogo;
    this.layoutNewVersion = layoutNewVersion;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvCurrentVersionCode = tvCurrentVersionCode;
    this.tvNewVersion = tvNewVersion;
    this.tvNewVersionCode = tvNewVersionCode;
    this.tvNewVersionContent = tvNewVersionContent;
    this.tvTitle = tvTitle;
    this.tvUpgradeTips = tvUpgradeTips;
    this.viewBottom = viewBottom;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach: the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ota_firmware_upgrade, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaFirmwareUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups stop at the first null, so id names that view. Example: if tv_current_version is
    // found but tv_current_version_code is absent, the message reports tv_current_version_code,
    // and tv_new_version onward are never looked up.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_ota_logo;
      ImageView imgOtaLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgOtaLogo == null) {
        break missingId;
      }

      id = R.id.layout_new_version;
      ConstraintLayout layoutNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_current_version_code;
      TextView tvCurrentVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_version_code;
      TextView tvNewVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_new_version_content;
      TextView tvNewVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upgrade_tips;
      TextView tvUpgradeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTips == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_progress;
      OtaCircleScaleProgressView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // All thirteen views were found; the cast then assumes the root is a ConstraintLayout and
      // throws ClassCastException if it is not.
      return new ActivityOtaFirmwareUpgradeBinding((ConstraintLayout) rootView, btnUpdate, imgBack,
          imgOtaLogo, layoutNewVersion, tvCurrentVersion, tvCurrentVersionCode, tvNewVersion,
          tvNewVersionCode, tvNewVersionContent, tvTitle, tvUpgradeTips, viewBottom, viewProgress);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
