/*
 * Inflates or wraps the activity_ota_firmware_flash_upgrade layout and exposes its root
 * ConstraintLayout plus seventeen child views as final fields. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and calls the private constructor only after
 * every lookup succeeds. A missing child stops the lookups and surfaces as a NullPointerException
 * naming that id, so an instance never holds a null field. Callers take getRoot as the screen's
 * view and read the fields directly; nothing here changes after construction.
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

public final class ActivityOtaFirmwareFlashUpgradeBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view handed to bind; getRoot returns this same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgOtaLogo;

  @NonNull
  public final ConstraintLayout layoutBleVersion;

  @NonNull
  public final ConstraintLayout layoutFlashResourceVersion;

  @NonNull
  public final TextView tvCurFirmwareVersionCode;

  @NonNull
  public final TextView tvCurFlashVersionCode;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvFlashVersion;

  @NonNull
  public final TextView tvNewFirmwareVersionCode;

  @NonNull
  public final TextView tvNewFirmwareVersionContent;

  @NonNull
  public final TextView tvNewFlashVersionCode;

  @NonNull
  public final TextView tvNewFlashVersionContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpgradeTips;

  @NonNull
  public final View viewBottom;

  /**
   * Typed as OtaCircleScaleProgressView, so the view with id view_progress must be that class or a
   * subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final OtaCircleScaleProgressView viewProgress;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored unchanged in the
   * field of the same name.
   */
  private ActivityOtaFirmwareFlashUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdate, @NonNull ImageView imgBack, @NonNull ImageView imgOtaLogo,
      @NonNull ConstraintLayout layoutBleVersion,
      @NonNull ConstraintLayout layoutFlashResourceVersion,
      @NonNull TextView tvCurFirmwareVersionCode, @NonNull TextView tvCurFlashVersionCode,
      @NonNull TextView tvFirmwareVersion, @NonNull TextView tvFlashVersion,
      @NonNull TextView tvNewFirmwareVersionCode, @NonNull TextView tvNewFirmwareVersionContent,
      @NonNull TextView tvNewFlashVersionCode, @NonNull TextView tvNewFlashVersionContent,
      @NonNull TextView tvTitle, @NonNull TextView tvUpgradeTips, @NonNull View viewBottom,
      @NonNull OtaCircleScaleProgressView viewProgress) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.imgBack = imgBack;
    this.imgOtaLogo = imgOtaLogo;
    this.layoutBleVersion = layoutBleVersion;
    this.layoutFlashResourceVersion = layoutFlashResourceVersion;
    this.tvCurFirmwareVersionCode = tvCurFirmwareVersionCode;
    this.tvCurFlashVersionCode = tvCurFlashVersionCode;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvFlashVersion = tvFlashVersion;
    this.tvNewFirmwareVersionCode = tvNewFirmwareVersionCode;
    this.tvNewFirmwareVersionContent = tvNewFirmwareVersionContent;
    this.tvNewFlashVersionCode = tvNewFlashVersionCode;
    this.tvNewFlashVersionContent = tvNewFlashVersionContent;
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
  public static ActivityOtaFirmwareFlashUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaFirmwareFlashUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching: with true the inflater would return
    // the parent instead of the layout root, and bind needs the root. A given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_ota_firmware_flash_upgrade, parent, false);
    // attachToParent may only be true with a non-null parent, because the parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception comes after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, including one inflated elsewhere; each lookup
   * searches the views under rootView by id.
   */
  @NonNull
  public static ActivityOtaFirmwareFlashUpgradeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id always holds the id tried most recently. Example: if btn_update and img_back are found
    // but img_ota_logo is not, id is R.id.img_ota_logo at the break, and only that name is
    // reported even if later views are missing too.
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

      id = R.id.layout_ble_version;
      ConstraintLayout layoutBleVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutBleVersion == null) {
        break missingId;
      }

      id = R.id.layout_flash_resource_version;
      ConstraintLayout layoutFlashResourceVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlashResourceVersion == null) {
        break missingId;
      }

      id = R.id.tv_cur_firmware_version_code;
      TextView tvCurFirmwareVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurFirmwareVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_cur_flash_version_code;
      TextView tvCurFlashVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurFlashVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_firmware_version;
      TextView tvFirmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_flash_version;
      TextView tvFlashVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvFlashVersion == null) {
        break missingId;
      }

      id = R.id.tv_new_firmware_version_code;
      TextView tvNewFirmwareVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFirmwareVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_new_firmware_version_content;
      TextView tvNewFirmwareVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFirmwareVersionContent == null) {
        break missingId;
      }

      id = R.id.tv_new_flash_version_code;
      TextView tvNewFlashVersionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFlashVersionCode == null) {
        break missingId;
      }

      id = R.id.tv_new_flash_version_content;
      TextView tvNewFlashVersionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFlashVersionContent == null) {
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

      // Reached only when all seventeen lookups returned non-null. The cast requires the layout
      // root to be a ConstraintLayout; any other root type throws ClassCastException here, not the
      // missing-view error.
      return new ActivityOtaFirmwareFlashUpgradeBinding((ConstraintLayout) rootView, btnUpdate,
          imgBack, imgOtaLogo, layoutBleVersion, layoutFlashResourceVersion, tvCurFirmwareVersionCode,
          tvCurFlashVersionCode, tvFirmwareVersion, tvFlashVersion, tvNewFirmwareVersionCode,
          tvNewFirmwareVersionContent, tvNewFlashVersionCode, tvNewFlashVersionContent, tvTitle,
          tvUpgradeTips, viewBottom, viewProgress);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message names the
    // layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
