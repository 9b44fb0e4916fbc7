/*
 * Inflates or wraps the dialog_ota_fail_tips layout and exposes its ConstraintLayout root plus
 * five child views as final fields. The inflate overloads funnel into bind. bind resolves
 * img_result, tv_cancel, tv_confirm, tv_reason and tv_result in that order and builds the object
 * only if every one exists. Otherwise it throws a NullPointerException naming the first missing
 * id.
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

public final class DialogOtaFailTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvResult;

  /**
   * Private; each argument has already passed bind's null check, so every field is non-null once
   * constructed.
   */
  private DialogOtaFailTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgResult, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvReason, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.imgResult = imgResult;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReason = tvReason;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtaFailTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtaFailTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root because attachToRoot is false; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ota_fail_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtaFailTipsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // Example: with img_result and tv_cancel present but tv_confirm absent, id is R.id.tv_confirm
    // at the break and only that id is reported.
    missingId: {
      id = R.id.img_result;
      ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
      if (imgResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new DialogOtaFailTipsBinding((ConstraintLayout) rootView, imgResult, tvCancel,
          tvConfirm, tvReason, tvResult);
    }
    // Builds the message from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
